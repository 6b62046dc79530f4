/*
 * Runs the sign-up screen. It checks the entered fields in a fixed order, sends them as a map to
 * the shared view model and reacts to the results that the view model posts back through LiveData.
 * On success, a dialog that can't be dismissed shows the server's message, and tapping Ok opens
 * LoginActivity with no history. On error, an alert is shown. The observers are attached in
 * onCreate, before any click can start a request.
 */
package com.cp.royalgroup.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cp.royalgroup.R
import com.cp.royalgroup.databinding.ActivityRegisterBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.QuestonResponse
import com.cp.royalgroup.pojo.RegisterResponse
import com.cp.royalgroup.util.UtilityMethod
import com.emizen.chomp.session.SessionManager
import com.letresor.network.ApiResponse

class RegisterActivity : BaseActivity() {

    lateinit var mContext: Context
    lateinit var activity: Activity
    lateinit var binding: ActivityRegisterBinding
    /**
     * Set in onCreate; setListner dereferences it with !!, so it must be assigned before
     * setListner runs.
     */
    private var baseViewModel: BaseModelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this@RegisterActivity, R.layout.activity_register)
        mContext = this
        activity = this

        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        setListner()
        // The activity itself is the click listener, and onClick dispatches on the view id.
        binding.registerButton.setOnClickListener(this)
        binding.Logintxt.setOnClickListener(this)
        binding.contactHeader.findViewById<ImageView>(R.id.ContactCall).setOnClickListener {
            // The !! throws if the session holds no phone number.
            UtilityMethod.call(mContext, activity, sessionManager.getValuesSession(SessionManager.KEY_PHONENUMBER)!!)
        }
        binding.contactHeader.findViewById<ImageView>(R.id.ContactWhatApp).setOnClickListener{
            UtilityMethod.sendMessage(mContext, sessionManager.getValuesSession(SessionManager.KEY_WHATSAPPNUMBER)!!)
        }


    }

    override fun onStart() {
        super.onStart()

        // Runs each time the screen becomes visible, so the contact header's number, label and
        // both icons stay hidden even though their click handlers were attached in onCreate.
        binding.contactHeader.findViewById<TextView>(R.id.PhoneNumberTop2).visibility = View.INVISIBLE
        binding.contactHeader.findViewById<TextView>(R.id.textView4).visibility = View.INVISIBLE
        binding.contactHeader.findViewById<ImageView>(R.id.ContactCall).visibility = View.INVISIBLE
        binding.contactHeader.findViewById<ImageView>(R.id.ContactWhatApp).visibility = View.INVISIBLE
    }

    private fun setListner() {
        // The observers are bound to this activity's lifecycle, so results arrive only while it is
        // active.
        baseViewModel!!.registerMutableLiveData!!.observe(
            this
        ) { result -> handleResult(result) }

        baseViewModel!!.questionListMutableLiveData!!.observe(
            this
        ) { result -> handleResultQuestion(result) }


    }

    /**
     * Only ERROR_MESSAGE and SUCCESS are acted on; any other status falls through and is ignored.
     */
    private fun handleResult(result: ApiResponse<RegisterResponse>) {
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> {
                UtilityMethod.error_alert(mContext ,result.errorMessage.toString())
                return
            }

            ApiResponse.Status.SUCCESS -> {
                val pDialog = SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                // Assumes a successful result carries a body, since data is read with !!.
                pDialog.setTitleText("Success")
                    .setContentText(result.data!!.status_message)
                    .setConfirmText("Ok")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismiss()
                        UtilityMethod.goToNextClassWithNoHistory(mContext ,activity, LoginActivity::class.java)
                    }
                // Because the dialog can't be cancelled, tapping Ok is the only way out, and that
                // tap leads to LoginActivity.
                pDialog.setCancelable(false)
                pDialog.show()
            }

            else -> {

            }

        }


    }

    /**
     * For question-list results, only errors are shown, as a toast; any other status is ignored.
     */
    private fun handleResultQuestion(result: ApiResponse<QuestonResponse>) {
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> {
                UtilityMethod.showToast(mContext, result.errorMessage.toString())
                return
            }

            else -> {

            }

        }


    }

    override fun onClick(view: View?) {
        super.onClick(view)

        when (view!!.id) {
            R.id.registerButton -> {
                // The checks run in order, and the first one that fails shows its toast and stops.
                // For example, an empty user name combined with mismatched passwords shows only
                // the user-name message.
                if (UtilityMethod.isNullOrEmpty(binding.SignupUserName)) {
                    UtilityMethod.showToast(mContext,"Please enter user name")
                    return
                }

                if (UtilityMethod.isNullOrEmpty(binding.SignupPassword)) {
                    UtilityMethod.showToast(mContext, "Please enter password")
                    return
                }

                if (UtilityMethod.isNullOrEmpty(binding.SignupReTypePassword)) {
                    UtilityMethod.showToast(mContext, "Please enter re password")
                    return
                }
                // The passwords are compared only after both have passed the empty checks.
                if (UtilityMethod.isPasswordMatch(binding.SignupPassword,binding.SignupReTypePassword)) {

                } else{
                    UtilityMethod.showToast(mContext, "Password and confirm password not match")
                    return
                }

                if (UtilityMethod.isNullOrEmpty(binding.SignupFullName)) {
                    UtilityMethod.showToast(mContext, "Please enter full name")
                    return
                }

                if (UtilityMethod.isNullOrEmpty(binding.SignupMobileNumber)) {
                    UtilityMethod.showToast(mContext, "Please enter mobile number")
                    return
                }

                // Email is the last gate, and only a valid email leads to registerApi. It is
                // trimmed the same way as the value that is sent.
                if (UtilityMethod.isValidEmail(binding.SignupEmail.text.toString().trim())) {
                    registerApi()
                } else {
                    UtilityMethod.showToast(mContext, "Please enter valid email")
                    return
                }

            }

            R.id.Logintxt ->{
                // Closes this screen and returns to the previous one instead of starting a new
                // login screen.
                finish()
            }
        }
    }

    private fun registerApi() {
        val hashMap = HashMap<String, String>()
        // Every value is trimmed before it is sent, including the password.
        hashMap["mob_phone"] = "" + binding.SignupMobileNumber.text.toString().trim()
        hashMap["user_name"] = "" + binding.SignupUserName.text.toString().trim()
        hashMap["password"] = "" + binding.SignupPassword.text.toString().trim()
        hashMap["name"] = "" + binding.SignupFullName.text.toString().trim()
        hashMap["email"] = "" + binding.SignupEmail.text.toString().trim()
        baseViewModel?.registerApi(hashMap)
    }

    /**
     * Sends an empty map; its results arrive through questionListMutableLiveData and
     * handleResultQuestion.
     */
    private fun QuestionListCreatApi(){
        val hashMap = HashMap<String, String>()
        baseViewModel?.QuestionListCreatApi(hashMap)
    }


}
