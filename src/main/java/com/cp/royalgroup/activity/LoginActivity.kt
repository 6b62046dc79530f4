/*
 * Collects a user name and password, sends them with the stored push token through the shared view
 * model, and on success saves the returned user in the session before opening the dashboard. Taps
 * go through the inherited onClick, which checks the fields in order and only then calls loginApi.
 * The observer set up in onCreate passes each ApiResponse to handleResult. The returned "other"
 * value is stored as KEY_Option, which JodiChartActivity reads to decide whether to show its
 * contact footer and balance title.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.cp.royalgroup.R
import com.cp.royalgroup.databinding.ActivityLoginBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.LoginResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.google.firebase.messaging.FirebaseMessaging
import com.letresor.network.ApiResponse

import java.util.HashMap

class LoginActivity : BaseActivity() {
    lateinit var mContext: Context
    lateinit var activity: Activity
    private var baseViewModel: BaseModelView? = null
    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        mContext = this
        activity = this
        baseViewModel = ViewModelProvider(this)[(BaseModelView::class.java)]
        setListner()
        // Passing this relies on the activity acting as the click listener; the three ids are
        // handled in onClick.
        binding.loginButton.setOnClickListener(this)
        binding.txtForgotPassword.setOnClickListener(this)
        binding.txtRegister.setOnClickListener(this)
        // Turns on automatic initialisation of Firebase Messaging, which lets it generate a push
        // token without an explicit call.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        val callbtn = binding.contactHeader.findViewById<ImageView>(R.id.ContactCall)
        callbtn.setOnClickListener {
            val cell_no = sessionManager!!.getValuesSession(SessionManager.KEY_PHONENUMBER)
                UtilityMethod.call(mContext, activity, cell_no!!)
        }
        val whatsappbtn = binding.contactHeader.findViewById<ImageView>(R.id.ContactWhatApp)
        whatsappbtn.setOnClickListener {
            val cell_no = sessionManager!!.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)
                UtilityMethod.sendMessage(mContext, cell_no!!)
        }
        binding.privacypolicy.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacy-policy.html"))
            startActivity(browserIntent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the call and WhatsApp buttons stay hidden and cannot be tapped
        // here, even though onCreate attaches listeners to them.
        binding.contactHeader.findViewById<TextView>(R.id.PhoneNumberTop2).visibility = View.INVISIBLE
        binding.contactHeader.findViewById<TextView>(R.id.textView4).visibility = View.INVISIBLE
        binding.contactHeader.findViewById<ImageView>(R.id.ContactCall).visibility = View.INVISIBLE
        binding.contactHeader.findViewById<ImageView>(R.id.ContactWhatApp).visibility = View.INVISIBLE
    }

    private fun setListner() {
        baseViewModel!!.loginMutableLiveData.observe(this) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(resource: ApiResponse<LoginResponse>) {
        when(resource.status){
            ApiResponse.Status.SUCCESS -> {
                val usersModel: LoginResponse = resource.data!!
                val data: LoginResponse.Data = usersModel.data
                // The last argument is passed as an empty string.
                sessionManager?.createLoginSession(data.fullname,data.image,data.mobile,data.user_balance,data.user_id,data.user_name,"")
                // data.other is saved as KEY_Option; JodiChartActivity shows its footer and
                // greeting only when this value is "on".
                sessionManager!!.setValuesSession(SessionManager.KEY_Option,data.other)
                val alertDialog = SweetAlertDialog(this@LoginActivity, SweetAlertDialog.SUCCESS_TYPE)
                alertDialog.setTitleText("Success")
                alertDialog.setContentText(usersModel.status_message)
                alertDialog.setConfirmText("Ok")
                // The dashboard opens only after the user confirms, and with no history, so
                // pressing back from the dashboard does not return here.
                alertDialog.setConfirmClickListener {
                    it.dismiss()
                    UtilityMethod.goToNextClassWithNoHistory(mContext, activity, DashBoardActivity::class.java)
                    finish()
                }
                alertDialog.setCancelable(false)
                alertDialog.show()
            }
            ApiResponse.Status.ERROR_MESSAGE -> {
                // Server errors are shown in an alert; all other statuses leave the screen
                // unchanged.
                UtilityMethod.error_alert(mContext, resource.errorMessage.toString())
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v!! throws on a null view; ids not listed below fall through with no action.
        when (v!!.id) {
            R.id.loginButton -> {
                // An empty user name is reported first, and the password is checked only once a
                // name is present; the request runs only when both fields are filled.
                if (UtilityMethod.isNullOrEmpty(binding.LoginUserName)) {
                    UtilityMethod.showToast(mContext, "Please enter user name")
                } else if (UtilityMethod.isNullOrEmpty(binding.LoginPassword)) {
                    UtilityMethod.showToast(mContext, "Please enter password")
                } else {
                loginApi()
                               }
            }

            R.id.txtForgotPassword -> {
                UtilityMethod.goToNextClass(mContext, ForgotPasswordActivity::class.java)
            }

            R.id.txtRegister -> {
                UtilityMethod.goToNextClass(mContext, RegisterActivity::class.java)
            }
        }
    }

    private fun loginApi() {
    val map: HashMap<String?, String?> = java.util.HashMap<String?, String?>()
        // Values are trimmed, so a password typed with leading or trailing spaces is sent without
        // them.
        map["user_name"] = binding.LoginUserName.text.toString().trim()
        map["password"] = binding.LoginPassword.text.toString().trim()
        // Concatenating with "" always yields a String; a null stored token is sent as the text
        // "null".
        map["token"] = "" + sessionManager!!.getValuesSession(SessionManager.KEY_FCM)

        this.baseViewModel?.loginApi(map)
    }
}
