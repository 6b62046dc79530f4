/*
 * Checks the new password and its repeat, then posts the username extra and the trimmed password
 * through BaseModelView. On success a non-cancelable dialog appears, and its Ok hands over to
 * LoginActivity through goToNextClassWithNoHistory. Errors show as alerts.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cp.royalgroup.R
import com.cp.royalgroup.databinding.ActivityResetPasswordBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.RegisterResponse
import com.cp.royalgroup.util.UtilityMethod
import com.letresor.network.ApiResponse

/** Sets a new password for the "username" extra that ForgotPasswordActivity found. */
class ResetPasswordActivity : BaseActivity() {
    lateinit var mContext: Context
    lateinit var activity: Activity
    lateinit var binding: ActivityResetPasswordBinding
    private var baseViewModel: BaseModelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        mContext = this
        activity = this
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        setListner()
        // Clicks go to the onClick override through the listener interface that BaseActivity
        // implements.
        binding.ResetSubmit.setOnClickListener(this)
    }

    private fun setListner() {
        baseViewModel!!.resetPasswordMutableLiveData.observe(this) { result: ApiResponse<RegisterResponse> -> handleResult(result) }
    }

    /**
     * Only ERROR_MESSAGE and SUCCESS are handled; a loading status shows nothing, so the form
     * stays as it is while the request runs.
     */
    private fun handleResult(result: ApiResponse<RegisterResponse>) {
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> UtilityMethod.error_alert(mContext, result.errorMessage.toString())
            ApiResponse.Status.SUCCESS -> {
                val pDialog = SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Success")
                    .setContentText(result.data!!.status_message)
                    .setConfirmText("Ok")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismiss()
                        UtilityMethod.goToNextClassWithNoHistory(mContext, activity, LoginActivity::class.java)
                    }
                pDialog.setCancelable(false)
                pDialog.show()
            }
            else -> {}
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            // Checks stop at the first failure, so each tap gives at most one toast: empty
            // password, then empty repeat, then mismatch.
            R.id.ResetSubmit -> if (UtilityMethod.isNullOrEmpty(binding.ResetPassword)) {
                UtilityMethod.showToast(mContext, "Please enter password")
            } else if (UtilityMethod.isNullOrEmpty(binding.ResetRePassword)) {
                UtilityMethod.showToast(mContext, "Please enter re password")
            } else if (!UtilityMethod.isPasswordMatch(binding.ResetPassword, binding.ResetRePassword)) {
                UtilityMethod.showToast(mContext, "Password and confirm password not match")
            } else {
                resetPasswordApi()
            }
        }
    }

    private fun resetPasswordApi() {
        val params = HashMap<String, String>()
        // A missing extra sends an empty username rather than null.
        params["username"] = intent.getStringExtra("username") ?: ""
        // Trimmed before sending, so "  abc1 " becomes "abc1".
        params["password"] = binding.ResetPassword.text.toString().trim()
        baseViewModel?.resetPasswordApi(params)
    }
}
