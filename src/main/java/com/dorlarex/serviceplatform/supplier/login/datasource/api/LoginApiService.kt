package com.dorlarex.serviceplatform.supplier.login.datasource.api

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 登录相关API服务
 */
interface LoginApiService {

    /**
     * 获取RSA公钥
     */
    @GET("auth/key/publicKey")
    suspend fun getPublicKey(): BaseResponse<PublicKeyData>

    /**
     * 生成验证码图片
     */
    @GET("auth/kaptcha/kaptchaTxt")
    suspend fun getCaptchaImage(): BaseResponse<CaptchaImageData>

    /**
     * 供应商获取双因子校验开关
     */
    @GET("auth/provider/twoFactorAuthFlag")
    suspend fun getTwoFactorAuthFlag(): BaseResponse<TwoFactorAuthFlagData>

    /**
     * 供应商登录
     */
    @FormUrlEncoded
    @POST("auth/provider/login")
    suspend fun login(
        @Field("kaptchaId") kaptchaId: String,
        @Field("kaptchaCode") kaptchaCode: String,
        @Field("tipFlag") tipFlag: String,
        @Field("smsCode") smsCode: String,
        @Field("loginflag") loginflag: String,
        @Field("userName") userName: String,
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("keyId") keyId: String,
        @Field("platformTwoFactorAuthFlag") platformTwoFactorAuthFlag: String
    ): BaseResponse<LoginData>

    /**
     * 供应商账号校验
     */
    @FormUrlEncoded
    @POST("business/provider/checkAccount")
    suspend fun checkAccount(
        @Field("account") account: String
    ): BaseResponse<Any>

    /**
     * 供应商重置密码
     */
    @FormUrlEncoded
    @POST("business/provider/resetpwd")
    suspend fun resetPwd(
        @Field("account") account: String,
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String,
        @Field("keyId") keyId: String
    ): BaseResponse<Any>

    /**
     * 供应商修改密码
     */
    @FormUrlEncoded
    @POST("business/provider/updatepwd")
    suspend fun updatePwd(
        @Field("account") account: String,
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String,
        @Field("keyId") keyId: String
    ): BaseResponse<Any>

    /**
     * 供应商注册
     */
    @FormUrlEncoded
    @POST("business/provider/register")
    suspend fun register(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("providerUserName") providerUserName: String,
        @Field("phoneNumber") phoneNumber: String,
        @Field("email") email: String,
        @Field("kaptchaCode") kaptchaCode: String,
        @Field("keyId") keyId: String,
        @Field("kaptchaId") kaptchaId: String,
        @Field("registerSource") registerSource: String = "APP_REGIST"
    ): BaseResponse<Any>

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("auth/sms/sendSMS")
    suspend fun sendSmsCode(
        @Field("mobile") mobile: String,
        @Field("type") type: String,
        @Field("kaptchaId") kaptchaId: String,
        @Field("kaptchaCode") kaptchaCode: String
    ): BaseResponse<Any>

    /**
     * 平台短信验证码校验
     */
    @FormUrlEncoded
    @POST("auth/sms/platform/verifySmsCode")
    suspend fun getVerifySmsCode(
        @Field("smsCode") smsCode: String,
        @Field("smsVerifyId") smsVerifyId: String
    ): BaseResponse<LoginData>

    /**
     * 供应商短信验证码登录
     */
    @FormUrlEncoded
    @POST("auth/provider/smsCodeLogin")
    suspend fun smsCodeLogin(
        @Field("kaptchaId") kaptchaId: String,
        @Field("kaptchaCode") kaptchaCode: String,
        @Field("tipFlag") tipFlag: String,
        @Field("smsCode") smsCode: String,
        @Field("loginflag") loginflag: String,
        @Field("userName") userName: String,
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("keyId") keyId: String
    ): BaseResponse<LoginData>

    /**
     * 校验短信验证码
     */
    @FormUrlEncoded
    @POST("auth/sms/verifyCode")
    suspend fun verifySmsCode(
        @Field("kaptchaId") kaptchaId: String,
        @Field("kaptchaCode") kaptchaCode: String,
        @Field("mobile") mobile: String,
        @Field("smsCode") smsCode: String
    ): BaseResponse<Any>
}
