/*
 * Sends an email and password login through RequestHelper and, once the result carries an access
 * token, navigates back through the router. setRouter must be called before sendLogin, because
 * both lateinit fields are read on the success path and throw if unset.
 */
package com.example.spinoloco.viewModels

import android.app.Activity
import android.util.Log

import androidx.lifecycle.ViewModel

import com.example.spinoloco.models.LoginModel
import com.example.spinoloco.network.DataWithErrorResult
import com.example.spinoloco.network.RequestHelper
import com.example.spinoloco.router.Router

class RegistrationViewModel : ViewModel() {

    private lateinit var router: Router
    private lateinit var activity: Activity

    fun setRouter(router: Router, activity: Activity){
        this.router = router
        this.activity = activity
    }

    fun sendLogin(login: String, password: String){

        val dataToBody = mapOf(
            "email" to login,
            "password" to password
        )

                RequestHelper.userLogin(dataToBody) {
                if (it is DataWithErrorResult.Success) {

                    // A success without a token does nothing, and a failure is only logged, so the
                    // user stays on this screen in both cases.
                    if (it.data.accessToken != null) {
                        Log.d("TAG", "DataWithErrorResult.Success")
                        router.backButtonPress(activity)
                    }

                } else if (it is DataWithErrorResult.Failure) {
                    Log.d("TAG", "DataWithErrorResult.Failure")
                }
            }

    }

}
