/*
 * Drives a phone-number login that needs a picture captcha answer, an SMS code and policy consent
 * before it sends a login intent to LoginViewModel. User actions become LoginUiIntent dispatches.
 * Results come back as LoginUiEvent values, collected while the view is at least STARTED, and they
 * update the captcha image, start the resend countdown, toggle a loading dialog or finish login.
 * captchaId, isSent, lastPhoneNumber and pendingPhoneNumber are state shared by the click
 * handlers, the text watchers and the event collector. Login is refused until an SMS send has
 * succeeded for the number now in the field.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyTool
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog.LoadingDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.NetworkUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.login.R
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginFragmentSmsCodeBinding
import com.dorlarex.serviceplatform.supplier.login.facade.SimpleTextWatcher
import com.dorlarex.serviceplatform.supplier.login.ui.dialog.PrivacyDialog
import com.dorlarex.serviceplatform.supplier.login.ui.dialog.ResetPwdDialog
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * @description 验证码登录页面
 */
@AndroidEntryPoint
class SmsCodeLoginFragment : Hilt_SmsCodeLoginFragment() {

    /**
     * Assigned in onCreateView and read by the helpers below, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: LoginFragmentSmsCodeBinding

    /**
     * Scoped to the hosting activity, so this fragment shares one LoginViewModel instance and its
     * uiEvents stream with any fragment of the same activity that also uses activityViewModels.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Built on the first Loading event, which needs the fragment attached for requireContext.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Held so a new countdown can cancel the running one and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Id of the captcha image now shown. It is empty until the first GetCaptchaImageSuccess and is
     * sent with both the SMS request and the login request.
     */
    private var captchaId = ""

    /**
     * True when an SMS send has succeeded for the number now typed; login() stops with a toast
     * while it is false.
     */
    private var isSent = false

    /**
     * Number of the last successful SMS send; the account text watcher compares the field against
     * it.
     */
    private var lastPhoneNumber = ""

    /**
     * Number captured when the send was dispatched, read only when the success event arrives.
     */
    private var pendingPhoneNumber = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoginFragmentSmsCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView puts the retry image in place first, so something is shown until a captcha
        // event replaces it.
        initView()
        initListener()
        initTextWatcher()
        listenUiEvents()
        // 获取右侧图形验证码
        viewModel.dispatch(LoginUiIntent.GetCaptchaImage("4"))
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 初始化隐私协议文案
        initPrivacyText()
        // 加载右侧图形验证码
        loadCaptchaImage(false, "")
    }

    /**
     * 初始化隐私协议文案
     */
    private fun initPrivacyText() {
        binding.tvPolicy.text = PrivacyTool.createPrivacySpannableString(requireContext(), "我已阅读并同意")
        // LinkMovementMethod makes the clickable spans in the privacy text respond to taps.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 添加事件监听
     */
    private fun initListener() {
        binding.tvBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.tvSendSmsCode.setOnClickListener {
            // An invalid number only shows the inline error and sends nothing. Otherwise the
            // captcha answer and captchaId go with the request, and the number is stored in
            // pendingPhoneNumber for the success event.
            if (checkPhoneNumber()) {
                val captcha = binding.etCaptcha.text.toString()
                val account = binding.etAccount.text.toString()
                pendingPhoneNumber = account
                viewModel.dispatch(LoginUiIntent.SendSmsCode(account, "0", kaptchaId = captchaId, kaptchaCode = captcha))
            }
        }

        // Tapping the image, including the retry image shown after a failed fetch, requests a
        // fresh captcha.
        binding.ivCaptcha.setOnClickListener {
            // 获取右侧图形验证码
            viewModel.dispatch(LoginUiIntent.GetCaptchaImage("4"))
        }

        binding.tvPolicy.setOnClickListener {
            // The text acts as a second toggle for the consent checkbox.
            binding.cbPolicy.isChecked = !binding.cbPolicy.isChecked
        }

        binding.btnLogin.setOnClickListener {
            login()
        }
    }

    /**
     * 添加输入监听
     */
    private fun initTextWatcher() {
        binding.etAccount.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Recomputed on every edit. Changing the number clears the sent state, and typing
                // the sent number back restores it without a new SMS.
                isSent = lastPhoneNumber == s.toString()
                checkLoginBtnEnable()
            }
        })
        binding.etAccount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // On focus loss the result is ignored; the call only shows or clears the inline
                // error.
                checkPhoneNumber()
            }
        }
        binding.etSmsCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtnEnable()
            }
        })
        binding.etCaptcha.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtnEnable()
            }
        })
    }

    /**
     * 检查手机号、验证码、图形验证码结果是否为空
     */
    private fun checkLoginBtnEnable() {
        // Checks isNotEmpty only, so whitespace-only input enables the button. login() then
        // rejects it through isBlank and a toast.
        binding.btnLogin.isEnabled =
            binding.etAccount.text.toString().isNotEmpty() && binding.etSmsCode.text.toString().isNotEmpty() && binding.etCaptcha.text.toString().isNotEmpty()
    }

    /**
     * 检查手机号格式
     * @return 是否符合要求
     */
    private fun checkPhoneNumber(): Boolean {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. For example,
        // 13000000000 passes, while 12000000000 and the 10-digit 1300000000 fail.
        val mobileNumP = "^1(3|4|5|6|7|8|9)\\d{9}$"
        val m = Pattern.compile(mobileNumP).matcher(binding.etAccount.text.toString())
        // Blank input is checked first so it gets its own message. Each branch also sets or
        // restores the field background, so a later call after a correction clears the error.
        val isPass = when {
            binding.etAccount.text.toString().isBlank() -> {
                binding.etAccount.setBackgroundResource(R.drawable.login_edit_text_bg_error)
                binding.tvAccountError.text = "请输入手机号"
                binding.tvAccountError.visibility = View.VISIBLE
                false
            }

            !m.matches() -> {
                binding.etAccount.setBackgroundResource(R.drawable.login_edit_text_bg_error)
                binding.tvAccountError.text = "请输入正确格式的手机号"
                binding.tvAccountError.visibility = View.VISIBLE
                false
            }

            else -> {
                binding.etAccount.setBackgroundResource(R.drawable.login_edit_text_bg)
                binding.tvAccountError.visibility = View.GONE
                true
            }
        }
        return isPass
    }

    /**
     * 监听UiEvents
     */
    private fun listenUiEvents() {
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // resumes each time the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect {
                    when (it) {
                        /**图片验证码结果**/
                        is LoginUiEvent.GetCaptchaImageSuccess -> {
                            // The new id is kept so the next send or login pairs the typed answer
                            // with this image.
                            captchaId = it.captchaId
                            loadCaptchaImage(it.isSuccess, it.captcha)
                            // Clearing the answer fires the captcha watcher, which disables the
                            // login button until a new answer is typed.
                            binding.etCaptcha.setText("")
                        }

                        /**短信发送结果**/
                        is LoginUiEvent.SendSmsCodeSuccess -> {
                            // The countdown and the sent state start only on a success event, not
                            // when the request is dispatched.
                            startCountdown()
                            // The number is the one the request was dispatched with. If the field
                            // has changed since, the sent state holds only once it matches again.
                            lastPhoneNumber = pendingPhoneNumber
                            isSent = lastPhoneNumber == binding.etAccount.text.toString()
                        }

                        is LoginUiEvent.SendSmsCodeError -> viewModel.dispatch(LoginUiIntent.GetCaptchaImage("4"))

                        /**登陆结果**/
                        is LoginUiEvent.LoginSuccess -> {
                            loginSuccess(it.loginData)
                        }

                        is LoginUiEvent.LoginFail -> {
                            // 网络可用时刷新图形验证码
                            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                                viewModel.dispatch(LoginUiIntent.GetCaptchaImage("4"))
                            }
                        }

                        is LoginUiEvent.Loading -> if (it.isShow) loadingDialog.showLoading() else loadingDialog.hideLoading()

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 加载图形验证码结果
     * @param isSuccess 是否获取成功
     * @param image 验证码图片
     */
    private fun loadCaptchaImage(isSuccess: Boolean, image: String?) {
        // When isSuccess is false the image argument is ignored and the retry drawable appears;
        // initView calls it this way to show that state before any captcha arrives.
        if (isSuccess) {
            Glide.with(this@SmsCodeLoginFragment).asBitmap().load(image)
                .into(binding.ivCaptcha)
        } else {
            Glide.with(this@SmsCodeLoginFragment).load(R.drawable.captcha_retry)
                .into(binding.ivCaptcha)
        }
    }

    /**
     * 登录成功处理
     * @param loginData 登录信息
     */
    private fun loginSuccess(loginData: LoginData) {
        // When the account needs a new password, no token or login state is stored here, and the
        // user is offered the reset flow instead.
        if (!loginData.isNeedUpdatePwd) {
            UserCenter.token = loginData.token.orEmpty()
            UserCenter.userAccount = binding.etAccount.text.toString()
            // The token is URL-encoded because it becomes a query parameter.
            val encodeToken = URLEncoder.encode(loginData.token.orEmpty(), "UTF-8")
            val url = loginData.url
            // Uses & or ? depending on whether url already has a query. For example, base gives
            // base?token=T, and base?a=1 gives base?a=1&token=T. Either way the result has a
            // query, so pageLevel below can always be added with &.
            val mainUrl = if (url.contains("?")) {
                "$url&token=$encodeToken"
            } else {
                "$url?token=$encodeToken"
            }
            UserCenter.isLogged = true
            val pageParam = "&pageLevel=1"
            val mainUrl1 = mainUrl + pageParam
            Timber.tag("LoginFragment").d("mainUrl: $url")
            UserCenter.mainUrl = mainUrl1
            RouteCenter.navigationToX5WebPage(requireContext(), mainUrl1)
            // The login activity is finished after routing to the web page, so it is removed from
            // the back stack.
            activity?.finish()
        } else {
            // 需要修改密码
            ResetPwdDialog(requireContext()).apply {
                // Navigation happens only when the dialog's listener fires, passing the typed
                // account and false to the reset page.
                onClickListener = {
                    findNavController().navigate(
                        SmsCodeLoginFragmentDirections.loginActionSmscodeloginfragmentToResetpwdfragment(
                            binding.etAccount.text.toString(),
                            false
                        )
                    )
                }
            }.show()
        }
    }

    /**
     * 短信登录
     */
    private fun login() {
        // Checks run in this order and stop at the first failure: number format, a successful send
        // for this number, non-blank SMS code, non-blank captcha answer, then policy consent.
        // Because the format check comes first, an empty field never reaches the isSent test.
        if (!checkPhoneNumber()) return
        if (!isSent) {
            "您还未获取验证码".showShortToast()
            return
        }
        val account = binding.etAccount.text.toString()
        val smsCode = binding.etSmsCode.text.toString()
        val captcha = binding.etCaptcha.text.toString()

        if (smsCode.isBlank()) {
            "请输入验证码".showShortToast()
            return
        }
        if (captcha.isBlank()) {
            "请输入右侧图形验证码计算结果".showShortToast()
            return
        }
        if (!binding.cbPolicy.isChecked) {
            showPrivacyDialog()
            // Agreeing in the dialog only ticks the box and does not resend the login, so the user
            // must tap login again.
            return
        }
        // 短信登录
        viewModel.dispatch(
            LoginUiIntent.Login(
                account,
                "",
                smsCode,
                captcha,
                captchaId,
                "0"
            )
        )
    }

    /**
     * 显示隐私协议弹框
     */
    private fun showPrivacyDialog() {
        PrivacyDialog(requireContext(), comeInType = 0).apply {
            // The listener receives whether the user agreed; declining leaves the checkbox as it
            // was.
            onAgreementListener = {
                if (it) binding.cbPolicy.isChecked = true
            }
        }.show()
    }

    /**
     * 开始验证码倒计时
     */
    private fun startCountdown() {
        // The send button stays disabled for the whole countdown, so no second SMS can be
        // requested before onFinish.
        binding.tvSendSmsCode.isEnabled = false
        binding.tvSendSmsCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_countdown))
        // Any running timer is cancelled first so two timers never write the button text at once.
        countDownTimer?.cancel()
        // Runs 61000 ms with 1000 ms ticks. The remaining time is divided by 1000 and truncated,
        // so 60999 ms displays 60.
        countDownTimer = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendSmsCode.text = getString(R.string.login_sms_code_countdown, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // Restores the enabled state, colour and label that startCountdown replaced.
                binding.tvSendSmsCode.isEnabled = true
                binding.tvSendSmsCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_send_sms_code))
                binding.tvSendSmsCode.text = getString(R.string.login_send_sms_code)
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks no longer run once the fragment is destroyed.
        countDownTimer?.cancel()
    }
}
