/*
 * Builds a screen from the login layout and creates a Router bound to this activity; it attaches
 * no click listeners and obtains no view model.
 */
package com.example.spinoloco.authentification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStoreOwner
import com.example.spinoloco.R
import com.example.spinoloco.base.BaseActivity
import com.example.spinoloco.databinding.ActivityLoginBinding
import com.example.spinoloco.router.Router
import com.example.spinoloco.viewModels.RegistrationViewModel

class RegistrationActivity : BaseActivity(), ViewModelStoreOwner {

    lateinit var binding: ActivityLoginBinding
    private lateinit var router: Router
    private lateinit var viewModel: RegistrationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        router = Router(this)
        // Calling DataBindingUtil.setContentView on the same layout replaces the content view with
        // a data-bound copy, whose views are then reached through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
    }
}
