package com.synovex.mobile.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed in the singleton component; every app-wide binding comes from an @Inject constructor. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule
