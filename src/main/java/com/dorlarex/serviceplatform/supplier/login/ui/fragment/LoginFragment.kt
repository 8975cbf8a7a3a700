/*
 * Runs the supplier login screen, which offers password login and SMS-code login, each gated by an
 * image captcha and a privacy-policy checkbox. Text watchers and click listeners read the form
 * fields and keep the login and send-code buttons enabled only when the current mode's inputs are
 * present. User actions become LoginUiIntent values dispatched to an activity-scoped
 * LoginViewModel. Outcomes are applied through the toResetPwd observer and public methods such as
 * loadCaptchaImage, loginSuccess, showInputSmsCodeDialog and startCountdown, which update views or
 * navigate. loginType, isCountdowning and isSent are shared state read by the button checks and
 * both login paths, so they must be updated before those checks run.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyTool
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.sensors.RenbaoSensorsManager
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog.LoadingDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.DeviceInfoUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.util.StringValidateUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.login.R
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginFragmentBinding
import com.dorlarex.serviceplatform.supplier.login.facade.SimpleTextWatcher
import com.dorlarex.serviceplatform.supplier.login.ui.dialog.InputSmsCodeDialog
import com.dorlarex.serviceplatform.supplier.login.ui.dialog.PrivacyDialog
import com.dorlarex.serviceplatform.supplier.login.ui.dialog.ResetPwdDialog
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.net.URLEncoder
import java.util.regex.Pattern

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for LoginViewModel
     * gets this same instance and state.
     */
    internal val viewModel by activityViewModels<LoginViewModel>()
    private lateinit var loginBg: ImageView
    private lateinit var radioGroup: RadioGroup
    private lateinit var accountRadioButton: RadioButton
    private lateinit var smsCodeRadioButton: RadioButton
    private lateinit var accountLayout: ConstraintLayout
    private lateinit var smsCodeLayout: ConstraintLayout

    //图形验证码id
    var captchaId = ""

    //密码是否明文显示
    private var isPwdTransformation = false

    // 0 密码登陆 1 短信登陆
    private var loginType = "0"

    /**
     * Created lazily on first use because requireContext() only works once the fragment is
     * attached.
     */
    internal val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * True while the resend timer runs; changeTvSendSmsCodeStatus keeps the send button disabled
     * whenever this is set.
     */
    private var isCountdowning = false
    private var countDownTimer: CountDownTimer? = null

    /**
     * Survives view re-creation within the same fragment instance, so the intent-driven reset
     * dialog opens at most once even if initView runs again.
     */
    private var resetPwdDialogShown = false

    /**
     * lateinit: reading it before showInputSmsCodeDialog has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smsDialog: InputSmsCodeDialog

    /**
     * The SMS account watcher compares the typed number with lastPhoneNumber to set isSent;
     * pendingPhoneNumber records the number a send request was made for.
     */
    var lastPhoneNumber = ""
    var pendingPhoneNumber = ""
    var isSent = false
    /**
     * Passed unchanged as the last argument of both Login intents.
     */
    var flag = "0"

    override fun getSensors_trackSign(): String =
        RenbaoSensorsManager.sign_login

    /**
     * Screen-view tracking follows the base class only when login is the navigation start
     * destination; otherwise it is switched off. The time-spent override below uses the same rule.
     */
    override fun isTrackViewScreen(): Boolean =
        if (viewModel.startDestinationIsLoginFragment) super.isTrackViewScreen() else false

    override fun isTrackViewScreenTimeSpent(): Boolean =
        if (viewModel.startDestinationIsLoginFragment) super.isTrackViewScreenTimeSpent() else false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The location request is made only when login is the start destination, so reaching this
        // screen by another route does not prompt again.
        if (viewModel.startDestinationIsLoginFragment) {
            PermissionClient.permissionService().grantLocationPermission(requireActivity(), "获取当前位置", LoginPermissionListener())
        }
    }

    lateinit var binding: LoginFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The flag is added to the activity's window, not to this fragment's view.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initTextWatcher()
        listenUiEvents()
        // The first captcha request is sent only after listenUiEvents has started collecting, so
        // the answer has a listener waiting.
        viewModel.dispatch(LoginUiIntent.GetCaptchaImage(loginType))
        viewModel.toResetPwd.observe(viewLifecycleOwner) {
            val args = Bundle().apply {
                putString("account", UserCenter.userAccount)
                putBoolean("isReset", false)
            }
            // Navigation happens only on true; the account argument comes from
            // UserCenter.userAccount, not from the text field.
            if (it) findNavController().navigate(
                R.id.login_action_loginfragment_to_resetpwdfragment,
                args
            )
        }
        viewModel.dispatch(LoginUiIntent.GetTwoFactorAuthFlag)
    }

    private fun initView() {
        loginBg = binding.ivBgLogo
        // The header image is given a height of 70% of the screen width, e.g. 1080 px wide gives
        // 756 px tall.
        loginBg.layoutParams.height =
            (resources.displayMetrics.widthPixels * 0.7f).toInt()
        loginBg.requestLayout()

        radioGroup = binding.loginType
        accountRadioButton = binding.accountLoginButton
        smsCodeRadioButton = binding.smsCodeLoginButton
        accountLayout = binding.layoutAccount
        smsCodeLayout = binding.layoutSmsCode
        // The send-code button starts disabled and grey; changeTvSendSmsCodeStatus enables it
        // later.
        binding.tvSendSmsCode.isEnabled = false
        binding.tvSendSmsCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_countdown))
        UserCenter.userAccount?.let {
            if (it.isNotBlank()) {
                binding.etAccount.setText(UserCenter.userAccount)
            }
        }
        initPrivacyText()
        binding.versionText.text = "${DeviceInfoUtil.appVerion()}(${DeviceInfoUtil.appVerionCode()})版本"

        // Returning "" discards the whole inserted chunk if any character in it is whitespace or
        // non-ASCII, so pasting "ab c" inserts nothing. Returning null accepts the input as typed.
        val passwordFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (Character.isWhitespace(source[i]) || !StringValidateUtil.isASCIIChar(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }
        // 设置密码输入框的过滤器
        binding.etPassword.filters = binding.etPassword.filters.toMutableList().apply {
            add(passwordFilter)
        }.toTypedArray()

        if(!resetPwdDialogShown && requireActivity().intent.getBooleanExtra("needResetPwd",false) == true) {
            resetPwdDialogShown = true
            showResetPwdDialog()
        }

        // Both captcha views start on the retry image until a captcha result is loaded into them.
        loadCaptchaImage(false, "")
        loadSMSCaptchaImage(false, "")
    }

    private fun initPrivacyText() {
        binding.tvPolicy.text = PrivacyTool.createPrivacySpannableString(requireContext(), "我已阅读并同意")
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initListener() {
        // The tab switch sets loginType first, because the captcha request and checkLoginBtnEnable
        // below both read it. INVISIBLE keeps the hidden form's space in the layout.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                accountRadioButton.id -> {
                    loginType = "0"
                    accountLayout.visibility = View.VISIBLE
                    smsCodeLayout.visibility = View.INVISIBLE

                    binding.accountLoginButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_common_red))
                    binding.smsCodeLoginButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.login_tab_black
                        )
                    )
                    radioGroup.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.login_tab_account)
                }

                smsCodeRadioButton.id -> {
                    loginType = "1"
                    accountLayout.visibility = View.INVISIBLE
                    smsCodeLayout.visibility = View.VISIBLE

                    binding.accountLoginButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.login_tab_black
                        )
                    )
                    binding.smsCodeLoginButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.login_common_red
                        )
                    )
                    radioGroup.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.login_tab_sms_code)
                }
            }
            // A fresh captcha is requested for the newly chosen mode on every tab change.
            viewModel.dispatch(LoginUiIntent.GetCaptchaImage(loginType))
            checkLoginBtnEnable()
        }

        binding.tvSendSmsCode.setOnClickListener {
            // checkPhoneNumber also shows or hides the format error under the phone field as a
            // side effect.
            if (checkPhoneNumber()) {
                val code = binding.etSmsCaptcha.text.toString()
                val mobile = binding.etSmsAccount.text.toString()
                pendingPhoneNumber = mobile
                // The captcha answer and captchaId go with the send request; the "0" argument is
                // passed as is.
                viewModel.dispatch(LoginUiIntent.SendSmsCode(mobile,"0",captchaId,code))
            }
        }
        // This watcher is registered before the one in initTextWatcher, so the send button is
        // refreshed before isSent and the login button are updated.
        binding.etSmsAccount.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeTvSendSmsCodeStatus()
            }
        })
        //点击重新刷新验证码
        binding.ivSmsCaptcha.setOnClickListener {
            viewModel.dispatch(LoginUiIntent.GetCaptchaImage(loginType))
        }
        binding.ivPwdEye.setOnClickListener {
            isPwdTransformation = !isPwdTransformation
            it.isSelected = isPwdTransformation
            if (isPwdTransformation) {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the text after the display mode changes.
            binding.etPassword.setSelection(binding.etPassword.text.length)
        }
        binding.ivCaptcha.setOnClickListener {
            viewModel.dispatch(LoginUiIntent.GetCaptchaImage(loginType))
        }
        binding.tvPolicy.setOnClickListener {
            binding.cbPolicy.isChecked = !binding.cbPolicy.isChecked
        }
        binding.tvRegister.setOnClickListener {
            findNavController().navigate(R.id.login_action_loginfragment_to_login_registerfragment)
        }
        binding.tvForgetPwd.setOnClickListener {
            findNavController().navigate(R.id.login_action_loginfragment_to_forgetpwdfragment)
        }
        // loginType only ever holds "0" or "1", so exactly one path runs.
        binding.btnLogin.setOnClickListener {
            if (loginType == "0") {
                login()
            } else if (loginType == "1") {
                smsLogin()
            }
        }
    }

    private fun initTextWatcher() {
        binding.etAccount.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtnEnable()
            }
        })
        binding.etPassword.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtnEnable()
            }
        })

        binding.etCaptcha.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtnEnable()
            }
        })

        binding.etSmsAccount.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // isSent stays true only while the field holds lastPhoneNumber. Changing the
                // number to a different one makes smsLogin refuse until a code is sent for the new
                // number.
                isSent = lastPhoneNumber == s.toString()
                checkLoginBtnEnable()
                checkPhoneNumber()
            }
        })

        binding.etSmsCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtnEnable()
            }
        })
        binding.etSmsCaptcha.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtnEnable()
                // Only in SMS mode does captcha text affect the send button, because the send
                // button needs both a valid phone and a captcha answer.
                if (loginType == "1") changeTvSendSmsCodeStatus()
            }
        })
    }

    private fun changeTvSendSmsCodeStatus() {
        // All three conditions must hold. For example, a valid phone "13812345678" with an empty
        // captcha keeps the button grey, as does any state during the countdown.
        if (!isCountdowning && checkPhoneNumber() && binding.etSmsCaptcha.text.toString().isNotEmpty()) {
            binding.tvSendSmsCode.isEnabled = true
            binding.tvSendSmsCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_common_red))
        } else {
            binding.tvSendSmsCode.isEnabled = false
            binding.tvSendSmsCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_countdown))
        }
    }

    /**
     * 检查登陆按钮是否可以点击
     */
    private fun checkLoginBtnEnable() {
        if (loginType == "0") {
            // Only emptiness is tested here, so a field holding only spaces enables the button;
            // login() and smsLogin() then reject blank values with a toast.
            binding.btnLogin.isEnabled = binding.etAccount.text.toString().isNotEmpty() &&
                    binding.etPassword.text.toString().isNotEmpty() &&
                    binding.etCaptcha.text.toString().isNotEmpty()
        } else if (loginType == "1") {
            binding.btnLogin.isEnabled = binding.etSmsAccount.text.toString().isNotEmpty() &&
                    binding.etSmsCaptcha.text.toString().isNotEmpty() &&
                    binding.etSmsCode.text.toString().isNotEmpty()
        }
    }

    /**
     * 监听UI事件
     */
    private fun listenUiEvents() {
        // Launched in the view lifecycle's scope, so the collection is cancelled when the view is
        // destroyed and restarts with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatListenUiEvents(Lifecycle.State.STARTED, this@LoginFragment)
        }
    }

    fun loadCaptchaImage(isSuccess: Boolean, image: String) {
        // On failure the retry drawable is shown, and a tap on the image requests a new captcha.
        // On success the string is loaded with Glide as a bitmap.
        if (!isSuccess) {
            Glide.with(this).load(R.drawable.captcha_retry).into(binding.ivCaptcha)
        } else {
            Glide.with(this).asBitmap().load(image).into(binding.ivCaptcha)
        }
    }

    fun loadSMSCaptchaImage(isSuccess: Boolean, image: String) {
        if (!isSuccess) {
            Glide.with(this).load(R.drawable.captcha_retry).into(binding.ivSmsCaptcha)
        } else {
            Glide.with(this).asBitmap().load(image).into(binding.ivSmsCaptcha)
        }
    }

    fun loginSuccess(loginData: LoginData, account: String) {
        // The session is saved and the home page opened only when no password change is required;
        // otherwise the reset dialog appears and a failed login is tracked.
        if (!loginData.isNeedUpdatePwd) {
            UserCenter.login(requireContext(), loginData, account)
            //对用户token进行urlencode
            val userToken = URLEncoder.encode(loginData.token ?: "", "UTF-8")
            // The token joins with "&" if the URL already has a query string, else with "?".
            // "page?a=1" becomes "page?a=1&token=T", and "page" becomes "page?token=T". pageLevel
            // is then appended with "&" in both cases.
            val url = loginData.url.let { url ->
                if (url.contains("?")) {
                    "$url&token=$userToken"
                } else {
                    "$url?token=$userToken"
                }
            }
            val mainUrl = "${url}&pageLevel=1"
            Timber.tag("LoginFragment").d("mainUrl: ${loginData.url}")
            UserCenter.mainUrl = mainUrl //只缓存主工作台url
            RouteCenter.navigationToHomePage(requireContext(), mainUrl)
            activity?.finish()
            // Tracking is posted to the main looper, so it runs after finish() has been requested
            // and this call returns.
            Handler(Looper.getMainLooper()).post {
                RenbaoSensorsManager.trackLoginIsSuccess(true)
            }
        } else {
            showResetPwdDialog() //提示修改密码
            RenbaoSensorsManager.trackLoginIsSuccess(false)
        }
    }

    //提示修改密码
    fun showResetPwdDialog(msg: String? = null) {
         ResetPwdDialog(requireContext()).apply {
            // The reset target receives the account currently typed in the password-login field
            // and false as its second argument.
            onClickListener = {
                val action = LoginFragmentDirections.loginActionLoginfragmentToResetpwdfragment(
                    binding.etAccount.text.toString(),
                    false
                )
                findNavController().navigate(action)
            }
            // msg may be null; the dialog's desc is set to whatever is passed.
            desc = msg
            show()
        }
    }

    internal fun showInputSmsCodeDialog(loginData: LoginData? = null) {
        smsDialog = InputSmsCodeDialog(requireContext()).apply {
            listener = object : InputSmsCodeDialog.ClickListener {
                override fun onInput(text: String) {
                    // The account sent for verification comes from the password-login field. A
                    // missing smsVerifyId is sent as "". loginData is force-unwrapped here, so it
                    // must be non-null whenever the user submits a code.
                    viewModel.dispatch(
                        LoginUiIntent.GetVerifySmsCode(
                            binding.etAccount.text.toString(),
                            text,
                            loginData!!.smsVerifyId ?: ""
                        )
                    )
                }

                // On timeout the captcha is refreshed and the password is cleared and focused, so
                // the user has to enter a new captcha and the password again.
                override fun onTimeout() { // 验证码超时
                    viewModel.dispatch(LoginUiIntent.GetCaptchaImage(loginType))
                    binding.etPassword.setText("")
                    binding.etPassword.requestFocus()
                }
            }
            desensitizePhoneNumber = loginData?.desensitizePhoneNumber ?: ""
            show()
        }
    }

    private fun login() {
        val username = binding.etAccount.text.toString()
        val password = binding.etPassword.text.toString()
        val verifyCode = binding.etCaptcha.text.toString()
        // Checks run in a fixed order (account, password, captcha, then policy), and only the
        // first failure is reported.
        if (username.isBlank()) {
            showShortToast("请输入账户")
            return
        }
        if (password.isBlank()) {
            showShortToast("请输入密码")
            return
        }
        if (verifyCode.isBlank()) {
            showShortToast("请输入右侧图形验证码计算结果")
            return
        }
        // Without consent the privacy dialog opens; agreeing ticks the box and re-runs the login
        // for the selected tab.
        if (!binding.cbPolicy.isChecked) {
            showPrivacyDialog()
            return
        }
        // The password path sends an empty SMS code.
        viewModel.dispatch(LoginUiIntent.Login(username, password, "", verifyCode, captchaId,flag))
    }

    private fun showPrivacyDialog() {
        PrivacyDialog(requireContext(), comeInType = 0).apply {
            onAgreementListener = {
                if (it) {
                    binding.cbPolicy.isChecked = true
                    // The path is chosen from the checked radio button, which the tab listener
                    // keeps in step with loginType.
                    if (radioGroup.checkedRadioButtonId == accountRadioButton.id) {
                        login()
                    } else if (radioGroup.checkedRadioButtonId == smsCodeRadioButton.id) {
                        smsLogin()
                    }
                }
            }
            show()
        }
    }

    private fun checkPhoneNumber() : Boolean {
        val phoneNumber = binding.etSmsAccount.text.toString()
        // The pattern needs 11 digits starting with 1 and a second digit from 3 to 9.
        // "13812345678" passes, while "12812345678" or a 10-digit number shows the error. An empty
        // field returns false with no error shown.
        if (phoneNumber.isNotEmpty()) {
            val pattern = "^1(3|4|5|6|7|8|9)\\d{9}$"
            val p = Pattern.compile(pattern)
            val m = p.matcher(phoneNumber)
            if (m.matches()) {
                binding.tvSmsAccountError.visibility = View.GONE
                return true
            } else {
                binding.tvSmsAccountError.text = "请输入正确格式的手机号"
                binding.tvSmsAccountError.visibility = View.VISIBLE
                return false
            }
        } else {
            // 不显示任何错误信息
            binding.tvSmsAccountError.visibility = View.GONE
            return false
        }
    }

    fun startCountdown() {
        // isCountdowning is set before the status refresh so the send button is disabled
        // immediately.
        isCountdowning = true
        changeTvSendSmsCodeStatus()
        // The timer runs 61 s and ticks every second. The first tick has slightly under 61000 ms
        // left and shows 60 after integer division.
        countDownTimer = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendSmsCode.text = getString(R.string.login_sms_code_countdown, millisUntilFinished / 1000)
            }

            // When the timer finishes, the label is restored; the button is re-enabled only if the
            // phone is still valid and a captcha answer is present.
            override fun onFinish() {
                isCountdowning = false
                binding.tvSendSmsCode.text = getString(R.string.login_send_sms_code)
                changeTvSendSmsCodeStatus()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled on destroy so the timer does not keep calling its callbacks after the fragment
        // is gone.
        countDownTimer?.cancel()
    }

    private fun smsLogin() {
        // The phone format is checked first so an invalid number shows its inline error before any
        // toast.
        if(!checkPhoneNumber()){
            return
        }
        // The login is blocked until a code has been sent for the number now in the field; see the
        // isSent watcher.
        if (!isSent) {
            showShortToast("您还未获取验证码")
            return
        }
        val phoneNumber = binding.etSmsAccount.text.toString()

        val smsCode = binding.etSmsCode.text.toString()
        val verifyCode = binding.etSmsCaptcha.text.toString()
        if(smsCode.isBlank()){
            showShortToast("请输入验证码")
            return
        }
        if (verifyCode.isBlank()) {
            showShortToast("请输入右侧图形验证码计算结果")
            return
        }
        if (!binding.cbPolicy.isChecked) {
            showPrivacyDialog()
            return
        }
        // The SMS path sends the phone number as the account and an empty password.
        viewModel.dispatch(LoginUiIntent.Login(phoneNumber, "", smsCode, verifyCode,captchaId,this.flag))
    }


}
