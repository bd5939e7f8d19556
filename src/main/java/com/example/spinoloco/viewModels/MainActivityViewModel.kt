/*
 * Fetches the user's balance on the view-model scope, stores it in the shared UserRepository and
 * reports it through the callback. Network and HTTP errors are reported as success with a "0.0"
 * balance, and any other error is rethrown.
 */
package com.example.spinoloco.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.core.network.AuthApi
import com.example.core.network.RetrofitAuthService
import com.example.core.repositories.UserRepository

import java.io.IOException

import kotlinx.coroutines.launch

import retrofit2.HttpException

class MainActivityViewModel : ViewModel() {

    private val apiService: AuthApi = RetrofitAuthService().api

    fun getBalance(onComplete: (Boolean, String) ->Unit){
        viewModelScope.launch {
            runCatching {
                apiService.getBalance()
            }.onSuccess {
                val responseData = it.body()
                // A null body, as Retrofit gives for an unsuccessful response, leaves onComplete
                // uncalled.
                if (responseData != null) {
                    UserRepository.userBalancee = responseData.summary?.total.toString()
                    onComplete(true, responseData.summary?.total.toString())

                }
            }.onFailure {
                when (it) {
                    is IOException -> {
                        onComplete(true,"0.0")
                    }

                    is HttpException -> {
                        onComplete(true,"0.0")
                    }

                    else -> {
                        throw it
                    }
                }
            }


        }
    }

}
