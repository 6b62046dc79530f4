/*
 * Lets a user ask for a password reset by entering a name and a mobile number. The input is
 * checked, then sent through the activity's shared view model, and results come back as observed
 * LiveData. On success, a dialog shows the server's message and then opens ResetPasswordActivity
 * with the returned username. Header and footer icons call or message numbers read from the
 * session. onCreate must create the view model before setListner subscribes to it.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cp.royalgroup.R
import com.cp.royalgroup.databinding.ActivityForgotPasswordBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.ForgotPasswordResponse
import com.cp.royalgroup.pojo.QuestonResponse
import com.cp.royalgroup.util.UtilityMethod.Companion.call
import com.cp.royalgroup.util.UtilityMethod.Companion.error_alert
import com.cp.royalgroup.util.UtilityMethod.Companion.isNullOrEmpty
import com.cp.royalgroup.util.UtilityMethod.Companion.sendMessage
import com.cp.royalgroup.util.UtilityMethod.Companion.showToast
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse

class ForgotPasswordActivity : BaseActivity() {
    lateinit var mContext : Context
    lateinit var activity : Activity
    lateinit var binding: ActivityForgotPasswordBinding
    /**
     * Assigned in onCreate before setListner runs; the later !! accesses depend on that order.
     */
    private var baseViewModel: BaseModelView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@ForgotPasswordActivity, R.layout.activity_forgot_password)
        mContext = this
        activity = this
        binding.contactHeader.findViewById<ImageView>(R.id.ContactCall).setOnClickListener {
            // The !! throws NullPointerException on tap if no phone number is stored in the
            // session.
            call(mContext,activity,sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)!!)
        }
        binding.contactHeader.findViewById<ImageView>(R.id.ContactWhatApp).setOnClickListener {
            sendMessage(mContext,sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)
        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactCall1).setOnClickListener {
            call(mContext,activity,sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)!!)
        }
        binding.ContactFooter.findViewById<ImageView>(R.id.ContactWhatApp1).setOnClickListener {
            sendMessage(mContext,sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)
        }
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes and keeps its LiveData.
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        setListner()
        // The activity itself is the listener, so taps are routed to onClick below.
        binding.ForgotSubmit.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so the header's number, label and
        // contact icons are hidden again on every return. The footer icons stay shown.
        binding.contactHeader.findViewById<TextView>(R.id.PhoneNumberTop2).visibility= View.INVISIBLE
        binding.contactHeader.findViewById<TextView>(R.id.textView4).visibility= View.INVISIBLE
        binding.contactHeader.findViewById<ImageView>(R.id.ContactCall).visibility= View.INVISIBLE
       binding.contactHeader.findViewById<ImageView>(R.id.ContactWhatApp).visibility= View.INVISIBLE
    }

    private fun setListner() {
        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed. result!! assumes the view model never posts null.
        baseViewModel!!.forgotMutableLiveData.observe(this) { result: ApiResponse<ForgotPasswordResponse>? ->
            handleResult(result!!)}
        baseViewModel!!.questionListMutableLiveData.observe(this) { result: ApiResponse<QuestonResponse>? ->
            handleResultQuestion(result!!)}
    }


    private fun handleResult(result: ApiResponse<ForgotPasswordResponse>) {
        // Only ERROR_MESSAGE and SUCCESS are acted on; any other status is silently ignored.
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> {
                error_alert(mContext,result.errorMessage.toString())
            }
            ApiResponse.Status.SUCCESS -> {

                SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Success")
                        .setContentText(result.data!!.status_message)
                        .setConfirmText("Ok")
                        .setConfirmClickListener { sDialog: SweetAlertDialog ->
                            sDialog.dismiss()
                            // The username comes from the server response rather than from the
                            // typed field, and it is sent under the extra key "username".
                            startActivity(Intent(mContext, ResetPasswordActivity::class.java).putExtra("username",result.data!!.data!!.username))
                        }.show()
            }
            else -> {}
        }
    }

    private fun handleResultQuestion(result: ApiResponse<QuestonResponse>) {
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> {
                error_alert(mContext,result.errorMessage.toString())
            }
            // A successful question list response currently triggers no UI change.
            ApiResponse.Status.SUCCESS -> {}
            else -> {}
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            // The checks run in order, so only the first empty field is reported: the name, then
            // the mobile number.
            R.id.ForgotSubmit -> if (isNullOrEmpty(binding.ForgotUserName)) {
                showToast(mContext,"Please enter full name")
            } else if (isNullOrEmpty(binding.ForgotMobile)) {
                showToast(mContext,"Please enter mobile number")
            } else {
                forgotApi()
            }

        }
    }

    private fun forgotApi() {
        val params = HashMap<String, String>()
        // Values are trimmed and sent under the keys user_name and mob_phone; the response arrives
        // in handleResult.
        params["user_name"] = "" + binding.ForgotUserName.text.toString().trim()
        params["mob_phone"] = "" + binding.ForgotMobile.text.toString().trim()
        baseViewModel?.forgotApi(params)
    }

    /**
     * Sends an empty parameter map; the result reaches handleResultQuestion through
     * questionListMutableLiveData.
     */
    private fun QuestionListCreatApi() {
        val params = HashMap<String, String>()
        baseViewModel?.QuestionListCreatApi(params)
    }


}
