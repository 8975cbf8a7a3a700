/*
 * Drives a two-step sign-up screen: step one takes an account and a password typed twice, and step
 * two takes a name, phone, email and the answer to a captcha image. Clicks become intents
 * dispatched to an activity-scoped LoginViewModel, whose replies arrive as events in
 * listenUiEvents; those events switch steps, reload the captcha, toggle a loading dialog or
 * navigate back after success. Text watchers re-check fields after each edit, show inline errors
 * and enable the two buttons. The next-button check reads the error views' visibility, so the
 * password status updates must run before it. The privacy dialog reads signupStep to resume the
 * right step, and register sends the captchaId taken from the latest captcha event.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyTool
import com.dorlarex.serviceplatform.supplier.commonsdk.sensors.RenbaoSensorsManager
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseFragment
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog.LoadingDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.util.StringValidateUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.login.R
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginRegisterFragmentBinding
import com.dorlarex.serviceplatform.supplier.login.facade.SimpleTextWatcher
import com.dorlarex.serviceplatform.supplier.login.ui.dialog.PrivacyDialog
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class RegisterFragment : BaseFragment() {

    /**
     * Supplies the register sign from RenbaoSensorsManager as this screen's track sign for
     * BaseFragment.
     */
    override fun getSensors_trackSign(): String =
        RenbaoSensorsManager.sign_register

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view has been created.
     */
    internal lateinit var binding: LoginRegisterFragmentBinding

    //密码是否可见
    private var isPwdTransformation = false

    /**
     * Built lazily, so requireContext is only called when the first Loading event arrives and the
     * fragment is attached.
     */
    internal val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Recomputed by the phone watcher on every edit as whether the phone text equals
     * lastPhoneNumber.
     */
    private var isSent = false
    /**
     * Also read by showPrivacyDialog to decide whether agreeing reruns next or register. It is set
     * to 1 only by CheckAccountSuccess and back to 0 only by the account tab click.
     */
    var signupStep = 0//注册流程第几步 0第一步，1第二步

    /**
     * Starts empty and is only compared here. With it empty, an empty phone field makes isSent
     * true, while "13812345678" makes it false.
     */
    private var lastPhoneNumber = ""

    //验证码id
    var captchaId = ""

    /**
     * Scoped to the host activity, so intents and events go through the same instance that other
     * fragments of that activity get.
     */
    internal val viewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passes false for attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = LoginRegisterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView shows the retry drawable first. The captcha intent at the end then requests a
        // real image, whose reply is handled by listenUiEvents.
        initView()
        initListener()
        initTextWatcher()
        listenUiEvents()
        //默认第一次进来，加载一次验证码
        viewModel.dispatch(LoginUiIntent.GetCaptchaImage("3"))
    }

    private fun initView() {
        //增加隐私文本
        initPrivacyText()
        // Returning "" drops an inserted chunk longer than 50 characters, so pasting 60 characters
        // inserts nothing. Returning null keeps the input as typed, so typing one character at a
        // time is not limited by this filter.
        val nameFilter = InputFilter { source, _, _, _, _, _ ->
            if (source.length > 50) return@InputFilter ""
            null
        }
        // Drops an insertion that is exactly one space, such as a single typed space; a pasted "
        // a" still passes.
        val emailFilter = InputFilter { source, _, _, _, _, _ ->
            if (source == " ") return@InputFilter ""
            null
        }
        // Copies the field's existing filters and appends, so any filters set earlier stay in
        // force.
        val nameFilters = binding.etRegisterName.filters.toMutableList().apply {
            add(nameFilter)
        }
        binding.etRegisterName.filters = nameFilters.toTypedArray()
        binding.etRegisterEmail.filters.toMutableList().add(emailFilter)
        // initTextWatcher runs after this method and assigns the email filters again, so its
        // assignment is the one left in effect.
        binding.etRegisterEmail.filters = nameFilters.toTypedArray()
        //显示验证码
        loadCaptchaImage(false, "")
    }

    /**
     * 初始化隐私文本
     */
    private fun initPrivacyText() {
        // The given prefix text comes before the policy links that PrivacyTool builds into the
        // spannable.
        binding.tvRegisterPolicy.text =
            PrivacyTool.createPrivacySpannableString(requireContext(), "注册即代表同意")
        // Without LinkMovementMethod, the clickable spans in the policy text would not respond to
        // taps.
        binding.tvRegisterPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initListener() {
        // Returns to step one without clearing any fields. The tab icons and colors match those
        // set by the CheckAccountFail branch.
        binding.txAccountRegister.setOnClickListener {
            //切换到步骤一
            signupStep = 0
            binding.layoutFirst.visibility = View.VISIBLE
            binding.layoutSecond.visibility = View.INVISIBLE

            binding.txAccountRegister.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.login_register_checked, null
                ), null, null, null
            )
            binding.txAccountRegister.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_common_red
                )
            )
            binding.txUserInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.login_user_info_unchecked, null
                ), null, null, null
            )
            binding.txUserInfo.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_tab_black
                )
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivRegisterPwdEye.setOnClickListener {
            // True means the password is shown as plain text. The view's selected state mirrors it
            // so the eye icon can change.
            isPwdTransformation = !isPwdTransformation
            it.isSelected = isPwdTransformation
            if (isPwdTransformation) {
                binding.etRegisterPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etRegisterPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end after the transformation method is swapped, so typing
            // continues after the last character.
            binding.etRegisterPassword
                .setSelection(binding.etRegisterPassword.text.length)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivConfirmPwdEye.setOnClickListener {
            // Keeps visibility state in the view's own selected flag instead of a field, unlike
            // the first password eye.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.etRegisterAgainPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etRegisterAgainPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.etRegisterAgainPassword
                .setSelection(binding.etRegisterAgainPassword.text.length)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivRegisterCaptcha.setOnClickListener {
            // The reply arrives as GetCaptchaImageSuccess, which also clears the answer already
            // typed.
            viewModel.dispatch(LoginUiIntent.GetCaptchaImage("3"))//刷新验证码
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.tvRegisterPolicy.setOnClickListener {
            // Tapping the policy text toggles the checkbox, and the link spans in the same text
            // also receive taps.
            binding.cbRegisterPolicy.isChecked = !binding.cbRegisterPolicy.isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //步骤一
        binding.btnNext.setOnClickListener {
            binding.etRegisterAccount.clearFocus()
            binding.etRegisterPassword.clearFocus()
            binding.etRegisterAgainPassword.clearFocus()
            // next only checks the policy box; the button can only be pressed once
            // checkNextBtnEnable has found all step-one fields acceptable.
            next()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //步骤二
        binding.btnRegister.setOnClickListener {
            binding.etRegisterName.clearFocus()
            binding.etRegisterPhone.clearFocus()
            binding.etRegisterEmail.clearFocus()
            binding.etRegisterCaptcha.clearFocus()
            // register repeats the blank checks itself, because the enable check only tests that
            // fields are non-empty.
            register()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.txGotoLogin.setOnClickListener {
            // Pops back to the previous destination on the navigation back stack.
            findNavController().navigateUp()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initTextWatcher() {
        // If any character of an insertion fails isPwdAllowCharacter, the whole insertion is
        // dropped, so a paste with one disallowed character inserts nothing.
        val inputFilter =
            InputFilter { source, start, end, _, _, _ ->
                for (index in start until end) {
                    val char = source[index]
                    if (!StringValidateUtil.isPwdAllowCharacter(char)) {
                        return@InputFilter ""
                    }
                }
                null
            }
        // One array is shared by the password, confirm and email fields. LengthFilter caps the
        // total text at 50 characters before the character check runs.
        val filters = arrayOf(InputFilter.LengthFilter(50), inputFilter)

        binding.etRegisterAccount.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkNextBtnEnable()
            }
        })
        binding.etRegisterPassword.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Both status updates must come before checkNextBtnEnable, because it decides from
                // the error views' visibility.
                updateRegisterPwdStatusUI()
                updateRegisterPwdAgainStatusUI()
                checkNextBtnEnable()
            }
        })
        binding.etRegisterPassword.filters = filters
        binding.etRegisterAgainPassword.filters = filters

        binding.etRegisterAgainPassword.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateRegisterPwdStatusUI()
                updateRegisterPwdAgainStatusUI()
                checkNextBtnEnable()
            }
        })
        binding.etRegisterName.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkRegisterBtnEnable()
            }
        })
        with(binding.etRegisterPhone) {
            addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Updated before checkRegisterBtnEnable on every edit, so it always reflects
                    // the current text.
                    isSent = lastPhoneNumber == s.toString()
                    checkRegisterBtnEnable()
                    // Only shows or hides the inline phone error; its result is not used here.
                    checkPhoneNumber()
                }
            })
            onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
        }

        // The email field gets the same 50-character cap and allowed-character check as the
        // passwords.
        binding.etRegisterEmail.filters = filters

        binding.etRegisterEmail.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkRegisterBtnEnable()
                checkEmailFormat()
            }
        })

        binding.etRegisterCaptcha.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkRegisterBtnEnable()
            }
        })
    }

    /**
     * 监听UI事件
     */
    private fun listenUiEvents() {
        // Collection starts each time the view reaches STARTED and is cancelled below it. It ends
        // with the view's lifecycle, so binding is not touched after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        //获取图形验证码回调
                        is LoginUiEvent.GetCaptchaImageSuccess -> {
                            // The id is stored before the image loads, so register always sends
                            // the id of the captcha on screen. The old answer is cleared so it
                            // cannot be submitted against a new image.
                            captchaId = event.captchaId
                            loadCaptchaImage(event.isSuccess, event.captcha)
                            binding.etRegisterCaptcha.setText("")
                        }
                        //检查账号回调
                        is LoginUiEvent.CheckAccountSuccess -> {
                            // Advances to step two; the tab icons and colors flip to the user-info
                            // tab.
                            binding.layoutFirst.visibility = View.INVISIBLE
                            binding.layoutSecond.visibility = View.VISIBLE
                            signupStep = 1

                            binding.txAccountRegister.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.login_register_unchecked, null
                                ), null, null, null
                            )
                            binding.txAccountRegister.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.login_tab_black
                                )
                            )
                            binding.txUserInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.login_user_info_checked, null
                                ), null, null, null
                            )
                            binding.txUserInfo.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.login_common_red
                                )
                            )
                        }

                        //检查账号失败
                        is LoginUiEvent.CheckAccountFail -> {
                            // Keeps or restores step one; signupStep is left as it was.
                            binding.layoutFirst.visibility = View.VISIBLE
                            binding.layoutSecond.visibility = View.INVISIBLE

                            binding.txAccountRegister.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.login_register_checked, null
                                ), null, null, null
                            )
                            binding.txAccountRegister.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.login_common_red
                                )
                            )
                            binding.txUserInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.login_user_info_unchecked, null
                                ), null, null, null
                            )
                            binding.txUserInfo.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.login_tab_black
                                )
                            )
                        }

                        //注册回调
                        is LoginUiEvent.RegisterSuccess -> {
                            // A successful registration leaves this screen for the previous
                            // destination.
                            findNavController().navigateUp()
                        }

                        //注册失败
                        is LoginUiEvent.RegisterFail -> {
                            //刷新一次验证码
                            viewModel.dispatch(LoginUiIntent.GetCaptchaImage("3"))
                        }
                        //加载loading回调
                        is LoginUiEvent.Loading -> {
                            // The dialog is created on the first Loading event and reused
                            // afterwards.
                            if (event.isShow) loadingDialog.showLoading()
                            else loadingDialog.hideLoading()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The password is not sent at this step. Only the account is checked, and CheckAccountSuccess
     * or CheckAccountFail decides whether step two opens.
     */
    private fun next() { //点击第一步的下一步按钮.
        val account = binding.etRegisterAccount.text.toString()
        if (!binding.cbRegisterPolicy.isChecked) {
            showPrivacyDialog()
            return
        }
        viewModel.dispatch(LoginUiIntent.CheckAccount(account))
    }

    /**
     * The blank checks catch whitespace-only input: "   " is non-empty, so it enables the button,
     * but isBlank stops it here with a toast.
     */
    private fun register() { //注册
        val account = binding.etRegisterAccount.text.toString()
        val password = binding.etRegisterPassword.text.toString()
        val name = binding.etRegisterName.text.toString()
        val mobilePhone = binding.etRegisterPhone.text.toString()
        val mailBox = binding.etRegisterEmail.text.toString()
        val captcha = binding.etRegisterCaptcha.text.toString()
        if (name.isBlank()) {
            showShortToast("请输入姓名")
            return
        }
        if (mobilePhone.isBlank()) {
            showShortToast("请输入手机号")
            return
        }
        if (mailBox.isBlank()) {
            showShortToast("请输入邮箱号")
            return
        }
        if (captcha.isBlank()) {
            showShortToast("请输入右侧图形验证码计算结果")
            return
        }
        // The policy check comes last, so the dialog only appears once every field has passed.
        if (!binding.cbRegisterPolicy.isChecked) {
            showPrivacyDialog()
            return
        }

        // Sends the account and password from step one together with the step-two fields and the
        // captchaId from the latest captcha event.
        viewModel.dispatch(
            LoginUiIntent.Register(
                account,
                password,
                name,
                mobilePhone,
                mailBox,
                captcha, captchaId
            )
        )
    }

    /**
     * 勾选隐私协议弹窗
     */
    private fun showPrivacyDialog() {
        PrivacyDialog(requireContext(), comeInType = 1).apply {
            //点击同意
            onAgreementListener = { isAgree ->
                if (isAgree) {
                    binding.cbRegisterPolicy.isChecked = true
                    if (signupStep == 0) {
                        next()
                    } else if (signupStep == 1) {
                        register()
                    }
                }
            }
        }.also { it.show() }
    }

    /**
     * On success, the image string is given to Glide to load as a bitmap. On failure, the retry
     * drawable is shown, and tapping it requests a new captcha.
     */
    internal fun loadCaptchaImage(isSuccess: Boolean, image: String) {
        if (isSuccess) {
            Glide.with(this)
                .asBitmap()
                .load(image)
                .into(binding.ivRegisterCaptcha)
        } else {
            Glide.with(this)
                .load(R.drawable.captcha_retry)
                .into(binding.ivRegisterCaptcha)
        }
    }

    /**
     * Accepts 11 digits that start with 1 followed by 3 to 9. For example, "13812345678" matches,
     * "12812345678" fails on the second digit, and a 10-digit number fails on length. The phone
     * error view is shown or hidden to match, and the return value is true only when the number
     * matches.
     */
    private fun checkPhoneNumber(): Boolean {
        val ret: Boolean
        //设置正则表达式
        val pattern = Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$")
        //开始比较
        val matcher = pattern.matcher(binding.etRegisterPhone.text.toString())

        if (binding.etRegisterPhone.text.toString().isBlank()) {
            binding.tvPhoneError.text = "请输入手机号"
            binding.tvPhoneError.visibility = View.VISIBLE
            ret = false
        } else if (!matcher.matches()) {
            binding.tvPhoneError.text = "请输入正确格式的手机号"
            binding.tvPhoneError.visibility = View.VISIBLE
            ret = false
        } else {
            binding.tvPhoneError.visibility = View.GONE
            ret = true
        }
        return ret
    }

    private fun checkEmailFormat(): Boolean {
        val ret: Boolean
        //设置正则表达式
        val pattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
        //开始比较
        val matcher = pattern.matcher(binding.etRegisterEmail.text.toString())
        if (binding.etRegisterEmail.text.toString().isBlank()) {
            binding.tvEmailError.text = "请输入邮箱"
            binding.tvEmailError.visibility = View.VISIBLE
            ret = false
        } else if (!matcher.matches()) {
            binding.tvEmailError.text = "请输入正确格式的邮箱"
            binding.tvEmailError.visibility = View.VISIBLE
            ret = false
        } else {
            binding.tvEmailError.visibility = View.GONE
            ret = true
        }
        return ret
    }

    /**
     * An empty password hides both errors. Otherwise the validation message is shown, and the
     * mismatch error is refreshed so that editing the first field alone can set or clear it.
     */
    private fun updateRegisterPwdStatusUI() {
        val pwd = binding.etRegisterPassword.text.toString()
        if (pwd.isNotEmpty()) {
            val result = StringValidateUtil.validatePassword(pwd)
            if (result.isSuccess) {
                binding.tvRegisterPwdErrorLayout.visibility = View.GONE
            } else {
                binding.tvRegisterPwdErrorLayout.visibility = View.VISIBLE
                binding.tvRegisterPwdErrorText.text = result.errorInfo
            }

            val againPwd = binding.etRegisterAgainPassword.text.toString()
            if (againPwd.isNotEmpty() && againPwd != pwd) {
                binding.tvRegisterAgainPwdError.text = "两次密码不一致"
                binding.tvRegisterAgainPwdError.visibility = View.VISIBLE
            } else {
                binding.tvRegisterAgainPwdError.visibility = View.GONE
            }
        } else {
            binding.tvRegisterPwdErrorLayout.visibility = View.GONE
            binding.tvRegisterAgainPwdError.visibility = View.GONE
        }
    }

    /**
     * Mirrors the mismatch part of updateRegisterPwdStatusUI from the confirm field's side. If
     * either field is empty, no mismatch is shown.
     */
    private fun updateRegisterPwdAgainStatusUI() {
        val pwd = binding.etRegisterAgainPassword.text.toString()
        if (pwd.isNotEmpty()) {
            val againPwd = binding.etRegisterPassword.text.toString()
            if (againPwd.isNotEmpty() && againPwd != pwd) {
                binding.tvRegisterAgainPwdError.visibility = View.VISIBLE
                binding.tvRegisterAgainPwdError.text = "两次密码不一致"
            } else {
                binding.tvRegisterAgainPwdError.visibility = View.GONE
            }
        } else {
            binding.tvRegisterAgainPwdError.visibility = View.GONE
        }
    }

    /**
     * Enabled only when all three fields are non-empty and neither error view is visible. For
     * example, "abc123" against "abc124" shows the mismatch error and disables the button.
     */
    private fun checkNextBtnEnable() {
        binding.btnNext.isEnabled = binding.etRegisterAccount.text.toString()
            .isNotEmpty()
                && binding.etRegisterPassword.text.toString().isNotEmpty()
                && binding.etRegisterAgainPassword.text.toString().isNotEmpty()
                && binding.tvRegisterAgainPwdError.visibility == View.GONE
                && binding.tvRegisterPwdErrorLayout.visibility == View.GONE
    }

    /**
     * Tests only that each field is non-empty, so the phone and email format errors are shown but
     * do not disable the button.
     */
    private fun checkRegisterBtnEnable() {
        binding.btnRegister.isEnabled = binding.etRegisterName.text.toString().isNotEmpty()
                && binding.etRegisterPhone.text.toString().isNotEmpty()
                && binding.etRegisterEmail.text.toString().isNotEmpty()
                && binding.etRegisterCaptcha.text.toString().isNotEmpty()
    }
}
