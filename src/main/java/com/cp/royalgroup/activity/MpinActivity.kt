/*
 * Validates the two MPIN fields and, when they pass, posts the signed-in user's id with the
 * trimmed MPIN through BaseModelView. The observer shows an error alert on failure. On success it
 * shows a dialog whose Ok closes the screen.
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
import com.cp.royalgroup.databinding.ActivityMpinBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.RegisterResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse

/** Sets the signed-in user's 4-digit MPIN, typed twice. */
class MpinActivity : BaseActivity() {
    lateinit var mContext: Context
    lateinit var activity: Activity
    lateinit var binding: ActivityMpinBinding
    private var baseViewModel: BaseModelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mpin)
        mContext = this
        activity = this
        binding.toolbar.toolbarTitle.text = "MPIN"
        // This screen has no profile menu, so the header icon is hidden.
        binding.toolbar.headerProfile.visibility = View.GONE
        binding.toolbar.topBarBack.setOnClickListener { onBackPressed() }
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        setListner()
        // Clicks reach the onClick override below through the View.OnClickListener that
        // BaseActivity implements.
        binding.MpinSubmit.setOnClickListener(this)
    }

    private fun setListner() {
        baseViewModel!!.mpinMutableLiveData.observe(this) { result: ApiResponse<RegisterResponse> -> handleResult(result) }
    }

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
                        finish()
                    }
                pDialog.setCancelable(false)
                pDialog.show()
            }
            else -> {}
        }
    }

    /**
     * The super call runs BaseActivity's empty handler; only the submit button is handled here.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            // Checks run in order and stop at the first failure, so there is one toast at most:
            // both fields filled, then the format, then the match.
            R.id.MpinSubmit -> if (UtilityMethod.isNullOrEmpty(binding.Mpin) || UtilityMethod.isNullOrEmpty(binding.ReMpin)) {
                UtilityMethod.showToast(mContext, "Please enter MPIN")
            } else if (!Regex("\\d{4}").matches(binding.Mpin.text.toString().trim())) {
                UtilityMethod.showToast(mContext, "MPIN must be 4 digits")
            } else if (!UtilityMethod.isPasswordMatch(binding.Mpin, binding.ReMpin)) {
                UtilityMethod.showToast(mContext, "MPIN and confirm MPIN not match")
            } else {
                mpinApi()
            }
        }
    }

    private fun mpinApi() {
        val params = HashMap<String, String?>()
        params["user_id"] = sessionManager.getValuesSession(SessionManager.KEY_USERID)
        // The same trimmed text that passed the format check is sent.
        params["mpin"] = binding.Mpin.text.toString().trim()
        baseViewModel?.mpinApi(params)
    }
}
