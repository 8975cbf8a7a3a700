/*
 * Runs the forgot-password step: the user enters a phone number, solves an image captcha, requests
 * an SMS code and then verifies it before moving to the reset-password screen. User actions become
 * LoginUiIntent values sent to the activity-shared LoginViewModel, and results come back as
 * LoginUiEvent values collected in listenUiEvents. The fields captchaId, isSent, lastPhoneNumber,
 * pendingPhoneNumber and isCountdowning carry state between those events and the text watchers.
 * They decide when the send-code and next buttons are enabled and whether verification may be
 * requested.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog.LoadingDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.login.R
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginFragmentForgetPwdBinding
import com.dorlarex.serviceplatform.supplier.login.facade.SimpleTextWatcher
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

class ForgetPwdFragment : Fragment(){
    private lateinit var binding: LoginFragmentForgetPwdBinding
    /**
     * Scoped to the host activity, so startDestinationIsLoginFragment and uiEvents are shared with
     * other fragments of that activity.
     */
    private val viewModel:LoginViewModel  by activityViewModels()
    private var countDownTimer: CountDownTimer? = null
// 当前倒计时状态
    private var isCountdowning = false
    // 是否已获取验证码
    private var isSent = false
    // 验证码id：发送短信验证码与验证合法性校验要用
    private var captchaId = ""
    /**
     * Lazy, so requireContext is only called on the first Loading event, when the fragment is
     * already attached.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is lateinit and only assigned here, so any view access before onCreateView would
        // throw.
        binding = LoginFragmentForgetPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initTextWatcher()
        listenUiEvents()
        //页面创建立刻请求验证码
        viewModel.dispatch(LoginUiIntent.GetCaptchaImage("2"))
        // Sets the starting disabled look, since the account and captcha fields are empty at this
        // point.
        changeTvSendSmsCodeStatus()
    }
    /**
     * Number that received the last SendSmsCodeSuccess; the account text is compared with it to
     * set isSent.
     */
    private var lastPhoneNumber = ""

    /**
     * Number captured at click time, because the account field may change before the send result
     * arrives.
     */
    private var pendingPhoneNumber = ""

    private fun initView() {
        // Shows the retry drawable until the first captcha image is delivered.
        loadCaptchaImage(false,"")
    }

    private fun initListener() {
        binding.toolbar.backClickListener = {
            //起始页为登录页时返回上一页，否则根据返回栈深度判断关闭页面还是返回上一页
            if (viewModel.startDestinationIsLoginFragment){
                findNavController().navigateUp()
            }else{
                // Looks up the activity's nav host; a null previous entry means this screen is the
                // root of the back stack, so the activity is closed instead.
                if (Navigation.findNavController(requireActivity(),R.id.nav_host)
                        .previousBackStackEntry == null){
                    requireActivity().finish()
                }else{
                    findNavController().navigateUp()
                }
            }


        }
        binding.tvSendSmsCode.setOnClickListener {
            // checkPhoneNumber also shows or hides the format error label as a side effect.
            if (checkPhoneNumber()) {
                val captcha = binding.etCaptcha.text.toString()
                val phoneNumber = binding.etAccount.text.toString()
                pendingPhoneNumber = phoneNumber
                //发送验证码
                viewModel.dispatch(
                    LoginUiIntent.SendSmsCode(
                        phoneNumber,
                        "1",
                        captchaId,
                        captcha
                    )
                )
            }
        }
        // Both this watcher and the one in initTextWatcher run on each account edit; this one only
        // refreshes the send button.
        binding.etAccount.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeTvSendSmsCodeStatus()
            }
        })
        binding.ivCaptcha.setOnClickListener {
            viewModel.dispatch(LoginUiIntent.GetCaptchaImage("2"))
        }
        binding.btnNext.setOnClickListener {
            next()
        }
    }

    /**
     * 发送验证码按钮状态
     * 账户、图形验证码符合要求，并且不处于倒计时中才允许点击发送验证码按钮
     */
    private fun changeTvSendSmsCodeStatus() {
        // All three must hold: no countdown running, a valid number and a non-empty captcha.
        // During a countdown the button stays disabled even if the input is valid.
        if (!isCountdowning && checkPhoneNumber() && binding.etCaptcha.text.toString().isNotEmpty()) {
            binding.tvSendSmsCode.isEnabled = true
            binding.tvSendSmsCode.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_common_red
                )
            )
        } else {
            binding.tvSendSmsCode.isEnabled = false
            binding.tvSendSmsCode.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_countdown
                )
            )
        }
    }

    /**
     * 下一步：
     * 点击按钮先校验账户、验证码、图形验证码是否符合要求，符合则调用接口
     */
    private fun next() {
        val phoneNumber = binding.etAccount.text.toString()
        val smsCode = binding.etSmsCode.text.toString()
        val captcha = binding.etCaptcha.text.toString()
        // Order matters: a bad number returns silently, because its error label was already set. A
        // number changed since sending fails the isSent check next.
        if (!checkPhoneNumber()) {
            return
        }
        if (!isSent) {
            showShortToast("您还未获取验证码")
            return
        }
        if (smsCode.isBlank()) {
            showShortToast("请输入验证码")
            return
        }
        if (captcha.isBlank()) {
            showShortToast("请输入右侧图形验证码计算结果")
            return
        }
        // The result comes back as VerifySmsCodeSuccess or VerifySmsCodeFail in listenUiEvents.
        viewModel.dispatch(
            LoginUiIntent.VerifySmsCode(
                phoneNumber,
                smsCode,
                captcha,
                captchaId
            )
        )
    }

    /**
     * 为输入框添加文字监听
     */
    private fun initTextWatcher() {
        /**
         * 账户输入框：
         * 修改账户输入框文字，判断是否与最后一次发送验证码的账户号码一致，用于判断是否可以进行下一步；
         * 修改文字后检验下一步按钮是否可以点击
         */
        binding.etAccount.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Editing the number away from the last sent one clears isSent. Typing it back
                // exactly sets it again, so no new code is needed.
                isSent = lastPhoneNumber == s.toString()
                checkLoginBtnEnable()
            }
        })

        /**
         * 账户输入框：
         * 同时监听是否处于获取焦点状态，获取焦点时不检验账户格式
         */
        binding.etAccount.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                // Only refreshes the error label when focus leaves; the returned value is ignored.
                checkPhoneNumber()
            }
        }

        /**
         * 短信验证码输入框：检验下一步按钮是否可以点击
         */
        binding.etSmsCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtnEnable()
            }
        })

        /**
         * 图形验证码输入框：输入完毕后检验
         */
        binding.etCaptcha.addTextChangedListener(object : SimpleTextWatcher {
            // The captcha also gates the send button, so both buttons are re-evaluated.
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtnEnable()
                changeTvSendSmsCodeStatus()
            }
        })
    }

    /**
     * 下一步按钮的生效条件为：
     * 1. 手机号不能为空
     * 2. 验证码不能为空
     * 3. 图形验证码不能为空
     */
    private fun checkLoginBtnEnable() {
        // Checks only that the fields are non-empty; number format and isSent are checked later in
        // next().
        binding.btnNext.isEnabled = binding.etAccount.text.toString().isNotEmpty() &&
                binding.etSmsCode.text.toString().isNotEmpty() &&
                binding.etCaptcha.text.toString().isNotEmpty()
    }

    /**
     * 手机号检验：
     * 校验手机号不能为空，并且符合目前移动、联通、电信手机号格式
     */
    private fun checkPhoneNumber(): Boolean {
        val phoneNumber = binding.etAccount.text.toString()
        // An empty field hides the error rather than showing it, so clearing the input removes the
        // message.
        if (phoneNumber.isBlank()) {
            binding.tvAccountError.visibility = View.GONE
            return false
        }

        // Requires exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine more. For
        // example, "12345678901" fails on its second digit.
        val regex = """^1(3|4|5|6|7|8|9)\d{9}$""".toRegex()
        val isMatch = regex.matches(phoneNumber)
        if (!isMatch) {
            binding.tvAccountError.visibility = View.VISIBLE
            binding.tvAccountError.text = "请输入正确格式的手机号"
            return false
        }else{
            binding.tvAccountError.visibility = View.GONE
        }
        return true
    }

    private fun listenUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so buttons and views are only touched while the view is started.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect {
                    when (it) {
                        //获取验证码：返回图形验证码
                        is LoginUiEvent.GetCaptchaImageSuccess -> {
                            // Kept for the next SendSmsCode and VerifySmsCode intents, which must
                            // carry the id of the captcha being answered.
                            captchaId = it.captchaId
                            loadCaptchaImage(it.isSuccess,it.captcha)
                            // Clearing the input fires the captcha watcher, which disables both
                            // the send and next buttons until a new answer is typed.
                            binding.etCaptcha.setText("")
                        }
                        //发送短信验证码：成功则开始倒计时，显示短信验证码还剩n秒
                        is LoginUiEvent.SendSmsCodeSuccess -> {
                            // Disables the send button and starts the countdown before the sent
                            // number is recorded.
                            startCountdown()
                            //记录本次发送验证码的手机号，与点击“下一步”的手机号一致，才能进行下一步操作
                            lastPhoneNumber = pendingPhoneNumber
                            // True only if the field still holds the number that was submitted; an
                            // edit in between leaves isSent false.
                            isSent = lastPhoneNumber == binding.etAccount.text.toString()
                        }
                        //发送短信验证码失败：刷新图形验证码
                        is LoginUiEvent.SendSmsCodeError->{
                            // A failed send gets a fresh captcha, which also gives a new captchaId
                            // and an empty captcha field.
                            viewModel.dispatch(LoginUiIntent.GetCaptchaImage("2"))
                        }
                        //验证短信验证码：成功则跳转重置密码页面
                        is LoginUiEvent.VerifySmsCodeSuccess -> {
                            //跳转重置密码页面
                            val action =ForgetPwdFragmentDirections.loginActionForgetpwdfragmentToResetpwdfragment(binding.etAccount.text.toString(),true)
                            findNavController().navigate(action)

                        }
                        //验证短信验证码失败：刷新图形验证码
                        is LoginUiEvent.VerifySmsCodeFail -> {
                            viewModel.dispatch(LoginUiIntent.GetCaptchaImage("2"))
                        }
                        //加载弹窗
                        is LoginUiEvent.Loading -> {
                            // The same event both shows and hides the dialog, depending on isShow.
                            if (it.isShow) {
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

    /**
     * 加载图形验证码
     */
    private fun loadCaptchaImage(isSuccess:Boolean,img:String) {
        // On success the captcha string is loaded as a bitmap; otherwise the retry drawable is
        // shown, and tapping it asks for a new captcha.
        if (isSuccess) {
            Glide.with(this).asBitmap().load(img).into(binding.ivCaptcha)
        } else {
            Glide.with(this).load(R.drawable.captcha_retry).into(binding.ivCaptcha)
        }
    }

    /**
     * 验证码倒计时处理
     */
    private fun startCountdown() {
        // Set before the status refresh so the button turns disabled right away.
        isCountdowning = true
        changeTvSendSmsCodeStatus()
        // Counts down 61000 ms in 1000 ms steps. Each tick shows whole seconds by integer
        // division, so 45500 ms left shows 45.
        countDownTimer = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendSmsCode.text =
                    getString(R.string.login_sms_code_countdown, millisUntilFinished / 1000)
            }

            // Clears the flag and re-evaluates, so the button only re-enables if the number and
            // captcha are still valid.
            override fun onFinish() {
                isCountdowning = false
                binding.tvSendSmsCode.text = getString(R.string.login_send_sms_code)
                changeTvSendSmsCodeStatus()
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending ticks and the finish callback once the fragment is destroyed.
        countDownTimer?.cancel()
    }

}
