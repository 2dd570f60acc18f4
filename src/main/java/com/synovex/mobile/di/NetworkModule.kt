/*
 * Wires the HTTP stack, with each piece held once by the singleton component. Moshi and the API
 * OkHttpClient, which carries the server-address and token interceptors, feed one Retrofit, and
 * the ApiService is built from that Retrofit. A second, bare OkHttpClient under the HealthClient
 * qualifier serves health probes, which build their own full address.
 */
package com.synovex.mobile.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.synovex.mobile.data.remote.ApiService
import com.synovex.mobile.data.remote.AuthInterceptor
import com.synovex.mobile.data.remote.ServerUrlInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The OkHttpClient used for health checks: no interceptors, short timeouts. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HealthClient

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Application interceptors run in the order added, so the token interceptor sees the request
     * after its server address is in place. A connect fails after 15 s, and a read or write fails
     * after 120 s of stalling.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(serverUrlInterceptor: ServerUrlInterceptor, authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(serverUrlInterceptor)
            .addInterceptor(authInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()

    /**
     * Without interceptors, a probe goes to exactly the address it is given. The 5 s connect and
     * read limits keep an unreachable server from holding it long.
     */
    @Provides
    @Singleton
    @HealthClient
    fun provideHealthOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build()

    /** The base is a placeholder: ServerUrlInterceptor puts the user's server in its place. */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * Retrofit backs the interface with a proxy whose calls go through the client and Moshi above.
     */
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
