/*
 * Shows the login screen and passes what the user types to a RegistrationViewModel. onCreate
 * creates a Router, binds the layout, gets the view model and gives it the router and this
 * activity, all before the buttons are wired. The close button goes back through the router. The
 * login button sends the email and password.
 */
package com.example.spinoloco.authentification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.example.spinoloco.R
import com.example.spinoloco.base.BaseActivity
import com.example.spinoloco.databinding.ActivityLoginBinding
import com.example.spinoloco.router.Router
import com.example.spinoloco.viewModels.RegistrationViewModel

class LoginActivity : BaseActivity(), ViewModelStoreOwner {

    lateinit var binding: ActivityLoginBinding
    private lateinit var router: Router
    private lateinit var viewModel: RegistrationViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        router = Router(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // ViewModelProvider(this) scopes the model to this activity's ViewModelStore, so it is
        // kept across configuration changes rather than rebuilt each time.
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)

        viewModel.setRouter(router,this)

        binding.close.setOnClickListener {
            router.backButtonPress(this)
        }
        binding.loginButton.setOnClickListener {
            viewModel.sendLogin(binding.emailField.text.toString(),binding.passwordField.text.toString())
        }
    }
}
