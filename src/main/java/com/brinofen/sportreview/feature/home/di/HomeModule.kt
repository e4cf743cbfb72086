package com.brinofen.sportreview.feature.home.di

import com.brinofen.sportreview.feature.home.domain.repository.HomeRepository
import com.brinofen.sportreview.feature.home.domain.repository.IHomeRepository
import com.brinofen.sportreview.feature.home.presentation.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The repository is a single instance, so every HomeViewModel shares the same one.
 */
val homeModule = module {
    single<IHomeRepository> { HomeRepository() }
    viewModel { HomeViewModel(get()) }
}
