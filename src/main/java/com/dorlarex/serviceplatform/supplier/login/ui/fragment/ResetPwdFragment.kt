/*
 * Shows a password screen in one of two modes, picked by the isReset navigation argument: reset
 * mode asks only for a new password twice, and update mode also asks for the old one. Text
 * watchers run the check methods on every edit. Those methods show or hide error views, and
 * checkLoginBtnEnable then reads the error views' visibility, so the checks must run before it. On
 * confirm the checks run again and an intent goes to the activity-scoped LoginViewModel. Its
 * uiEvents are collected while the view is STARTED, to drive the loading dialog and, on success,
 * log out or route to login.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.sensors.RenbaoSensorsManager
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseFragment
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog.LoadingDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.StringValidateUtil
import com.dorlarex.serviceplatform.supplier.login.R
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginFragmentResetPwdBinding
import com.dorlarex.serviceplatform.supplier.login.facade.SimpleTextWatcher
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

class ResetPwdFragment : BaseFragment() {

    private lateinit var binding: LoginFragmentResetPwdBinding
    /**
     * Scoped to the activity, so this instance is shared with the other fragments of the same
     * activity, and startDestinationIsLoginFragment is read from it.
     */
    internal val viewModel by activityViewModels<LoginViewModel>()
    private val args by navArgs<ResetPwdFragmentArgs>()
    /**
     * Built on first use by a Loading event; requireContext means it can only be created while the
     * fragment is attached.
     */
    internal val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Reset mode keeps the base tracking sign, and update mode reports the changing-password sign
     * instead.
     */
    override fun getSensors_trackSign(): String {
        return if (args.isReset)
            super.getSensors_trackSign()
        else
            RenbaoSensorsManager.sign_changingPassword
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit and assigned only here, so every helper below must run after
        // onCreateView.
        binding = LoginFragmentResetPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initTextWatcher()
        // Called from onViewCreated, so event collection is tied to this view's lifecycle and
        // starts again whenever the view is recreated.
        listenUiEvents()
    }

    private fun initView() {
        // The toolbar title is blanked; the heading is tvResetPwd, whose text update mode replaces
        // with login_update_pwd.
        binding.toolbar.titleText = ""
        // Reset mode hides all four old-password views; update mode shows them again explicitly.
        if (args.isReset) {
            binding.etOldPwd.visibility = View.GONE
            binding.ivOldPwd.visibility = View.GONE
            binding.tvForgetPwd.visibility = View.GONE
            binding.etOldPwdBottomLine.visibility = View.GONE
        } else {
            binding.tvResetPwd.text = getString(R.string.login_update_pwd)
            binding.etOldPwd.visibility = View.VISIBLE
            binding.ivOldPwd.visibility = View.VISIBLE
            binding.tvForgetPwd.visibility = View.VISIBLE
            binding.etOldPwdBottomLine.visibility = View.VISIBLE
        }

        // One bad character rejects the whole inserted chunk, because returning "" drops the
        // entire insertion: pasting "ab c" inserts nothing, not "abc".
        val allASCIIInputFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                val char = source[i]
                if (char.isWhitespace() || !StringValidateUtil.isASCIIChar(char)) {
                    return@InputFilter ""
                }
            }
            null // 返回null表示不修改输入内容（允许输入）
        }

        // Same all-or-nothing rule, but the allowed set comes from isPwdAllowCharacter and applies
        // to both new-password fields.
        val pwdAllowCharacterInputFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                val char = source[i]
                if (!StringValidateUtil.isPwdAllowCharacter(char)) {
                    return@InputFilter ""
                }
            }
            null // 返回null表示不修改输入内容（允许输入）
        }

        // The filter is appended to the field's existing filters rather than replacing them, so
        // any filters declared on the view stay active.
        binding.etOldPwd.filters = binding.etOldPwd.filters.toMutableList().run {
            add(allASCIIInputFilter)
            toTypedArray()
        }
        binding.etNewPwd.filters = binding.etNewPwd.filters.toMutableList().run {
            add(pwdAllowCharacterInputFilter)
            toTypedArray()
        }
        binding.etNewPwdAgain.filters = binding.etNewPwdAgain.filters.toMutableList().run {
            add(pwdAllowCharacterInputFilter)
            toTypedArray()
        }
    }

    private fun initListener() {
        binding.toolbar.backClickListener = {
            if (viewModel.startDestinationIsLoginFragment) {
                findNavController().navigateUp()
            } else {
                // The controller is looked up from the activity's nav_host view to inspect its
                // back stack.
                val navController = Navigation.findNavController(
                    requireActivity(), R.id.nav_host
                )
                // No previous entry (only the graph and this screen) means there is nothing below
                // this screen to return to. Navigating up would leave an empty host, so the
                // Activity is closed instead.
                if (navController.previousBackStackEntry == null) { // 没有可返回的页面时直接关闭Activity
                    requireActivity().finish()
                } else {
                    findNavController().navigateUp()
                }
            }
        }
        binding.ivOldPwd.setOnClickListener {
            // isSelected doubles as the visibility state: selected means the password is shown as
            // plain text, unselected means masked.
            binding.ivOldPwd.isSelected = !binding.ivOldPwd.isSelected
            if (binding.ivOldPwd.isSelected) {
                binding.etOldPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etOldPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the text after the transformation is swapped.
            binding.etOldPwd.setSelection(binding.etOldPwd.text.length)
        }
        binding.ivNewPwd.setOnClickListener {
            binding.ivNewPwd.isSelected = !binding.ivNewPwd.isSelected
            if (binding.ivNewPwd.isSelected) {
                binding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.etNewPwd.setSelection(binding.etNewPwd.text.length)
        }
        binding.ivNewPwdAgain.setOnClickListener {
            binding.ivNewPwdAgain.isSelected = !binding.ivNewPwdAgain.isSelected
            if (binding.ivNewPwdAgain.isSelected) {
                binding.etNewPwdAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etNewPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.etNewPwdAgain.setSelection(binding.etNewPwdAgain.text.length)
        }
        binding.btnConfirm.setOnClickListener {
            binding.etOldPwd.clearFocus()
            binding.etNewPwd.clearFocus()
            binding.etNewPwdAgain.clearFocus()
            confirm()
        }
        binding.tvForgetPwd.setOnClickListener {
            findNavController().navigate(R.id.login_action_resetpwdfragment_to_forgetpwdfragment)
        }
    }

    private fun confirm() {
        // 检验输入内容
        if (!(if (args.isReset) true else checkOldPwd())
            || !checkNewPwd()
            || !checkNewPwdAgain()
        ) {
            return
        }
        if (args.isReset) {
            // The account comes from the navigation arguments, not from any input field.
            val account = args.account
            val newPwd = binding.etNewPwd.text.toString()
            // Reset sends only the account and the new password; success comes back as
            // ResetPwdSuccess through uiEvents.
            viewModel.dispatch(LoginUiIntent.ResetPwd(account, newPwd))
        } else {
            val account = args.account
            val oldPwd = binding.etOldPwd.text.toString()
            val newPwd = binding.etNewPwd.text.toString()
            viewModel.dispatch(LoginUiIntent.UpdatePwd(account, oldPwd, newPwd))
        }
    }

    private fun initTextWatcher() {
        binding.etOldPwd.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkOldPwd()
                checkLoginBtnEnable()
            }
        })
        binding.etNewPwd.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkNewPwd()
                // The repeat field is rechecked on each change of the new password because a match
                // depends on both fields. Typing "abc1" in both and then changing the new one to
                // "abc12" shows the mismatch error at once. While the repeat field is still blank,
                // its prompt appears as soon as the new password is edited.
                checkNewPwdAgain()
                checkLoginBtnEnable()
            }
        })
        binding.etNewPwdAgain.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkNewPwdAgain()
                checkLoginBtnEnable()
            }
        })
    }

    private fun checkOldPwd(): Boolean {
        // Blank input (empty or whitespace only) counts as missing and shows the prompt.
        return if (binding.etOldPwd.text.toString().isNotBlank()) {
            binding.tvOldPwdError.visibility = View.GONE
            true
        } else {
            binding.tvOldPwdError.text = "请输入旧密码"
            binding.tvOldPwdError.visibility = View.VISIBLE
            false
        }
    }

    private fun checkNewPwd(): Boolean {
        val newPwd = binding.etNewPwd.text.toString()
        // Empty input shows the prompt; any other value goes to validatePassword, whose errorInfo
        // is shown when it fails.
        return if (newPwd.isNotEmpty()) {
            val result = StringValidateUtil.validatePassword(newPwd)
            if (result.isSuccess) {
                binding.tvNewPwdErrorLayout.visibility = View.GONE
                true
            } else {
                binding.tvNewPwdErrorLayout.visibility = View.VISIBLE
                binding.tvNewPwdErrorText.text = result.errorInfo
                false
            }
        } else {
            binding.tvNewPwdErrorText.text = "请输入新密码"
            binding.tvNewPwdErrorLayout.visibility = View.VISIBLE
            false
        }
    }

    private fun checkNewPwdAgain(): Boolean {
        // Blankness is tested first, so an empty repeat field shows the prompt instead of the
        // mismatch message; after that the two texts must be exactly equal.
        return if (binding.etNewPwdAgain.text.toString().isBlank()) {
            binding.tvNewPwdAgainError.text = "请再次输入新密码"
            binding.tvNewPwdAgainError.visibility = View.VISIBLE
            false
        } else if (binding.etNewPwd.text.toString() != binding.etNewPwdAgain.text.toString()) {
            binding.tvNewPwdAgainError.text = "两次密码不一致"
            binding.tvNewPwdAgainError.visibility = View.VISIBLE
            false
        } else {
            binding.tvNewPwdAgainError.visibility = View.GONE
            true
        }
    }

    private fun checkLoginBtnEnable() {
        // Reset mode enables the button on two non-empty fields alone, so a new password failing
        // validation can still be submitted and is then stopped by confirm. Update mode also
        // requires both new-password error views to be hidden. The old-password error is not
        // consulted in either mode.
        binding.btnConfirm.isEnabled = if (args.isReset) {
            binding.etNewPwd.text.isNotEmpty() && binding.etNewPwdAgain.text.isNotEmpty()
        } else {
            (binding.etOldPwd.text.isNotEmpty())
            && binding.etNewPwd.text.isNotEmpty() && binding.etNewPwdAgain.text.isNotEmpty()
            && binding.tvNewPwdErrorLayout.visibility == View.GONE
            && binding.tvNewPwdAgainError.visibility == View.GONE
        }
    }

    private fun listenUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        is LoginUiEvent.ResetPwdSuccess -> {
                            // After a successful reset, a logged-in user is logged out; otherwise
                            // the app routes to the login screen. UpdatePwdSuccess is handled the
                            // same way below.
                            if (UserCenter.isLogged) {
                                UserCenter.logout(requireContext())
                            } else {
                                RouteCenter.navigationToLogin(requireContext())
                            }
                        }

                        is LoginUiEvent.UpdatePwdSuccess -> {
                            if (UserCenter.isLogged) {
                                UserCenter.logout(requireContext())
                            } else {
                                RouteCenter.navigationToLogin(requireContext())
                            }
                        }

                        is LoginUiEvent.Loading -> {
                            // The view model drives the dialog directly: isShow true shows it and
                            // false hides it.
                            if (event.isShow) {
                                loadingDialog.showLoading()
                            } else {
                                loadingDialog.hideLoading()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
