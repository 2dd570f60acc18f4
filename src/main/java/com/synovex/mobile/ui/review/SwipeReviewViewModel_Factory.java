/*
 * Builds SwipeReviewViewModel objects for Dagger from three stored providers. Each get() resolves
 * the file repository, the SAF file deleter and the Context, in that order, and hands them to
 * newInstance, which constructs a new view model. The static create() and the public constructor
 * produce equivalent factories.
 */
package com.synovex.mobile.ui.review;

import android.content.Context;

import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.features.saf.SafFileDeleter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeReviewViewModel_Factory implements Factory<SwipeReviewViewModel> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<SafFileDeleter> safFileDeleterProvider;

  private final Provider<Context> contextProvider;

  public SwipeReviewViewModel_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<SafFileDeleter> safFileDeleterProvider, Provider<Context> contextProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.safFileDeleterProvider = safFileDeleterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SwipeReviewViewModel get() {
    // Nothing is cached. Every call resolves the three providers again and returns a distinct view
    // model.
    return newInstance(fileRepositoryProvider.get(), safFileDeleterProvider.get(), contextProvider.get());
  }

  public static SwipeReviewViewModel_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<SafFileDeleter> safFileDeleterProvider, Provider<Context> contextProvider) {
    return new SwipeReviewViewModel_Factory(fileRepositoryProvider, safFileDeleterProvider, contextProvider);
  }

  /**
   * Context comes last here, unlike in the PdfBuilder and Scan factories, because the order
   * follows this view model's constructor.
   */
  public static SwipeReviewViewModel newInstance(FileRepository fileRepository,
      SafFileDeleter safFileDeleter, Context context) {
    return new SwipeReviewViewModel(fileRepository, safFileDeleter, context);
  }
}
