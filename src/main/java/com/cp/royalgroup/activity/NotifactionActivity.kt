/*
 * Fetches the notification list once in onCreate and shows it in a RecyclerView, or shows an
 * empty-state view when there is nothing to list. The observer reacts only to error and success
 * results.
 */
package com.cp.royalgroup.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cp.royalgroup.R
import com.cp.royalgroup.adapter.NotifactionAdapter
import com.cp.royalgroup.databinding.ActivityNotifactionBinding
import com.cp.royalgroup.model.BaseModelView
import com.cp.royalgroup.pojo.NotificationResponse
import com.cp.royalgroup.util.UtilityMethod
import com.letresor.network.ApiResponse

/** Lists the backend's notices, newest first. */
class NotifactionActivity : BaseActivity() {
    lateinit var mContext: Context
    lateinit var binding: ActivityNotifactionBinding
    private var baseViewModel: BaseModelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifaction)
        mContext = this
        binding.toolbar.toolbarTitle.text = "Notifications"
        binding.toolbar.headerProfile.visibility = View.GONE
        binding.toolbar.topBarBack.setOnClickListener { onBackPressed() }
        baseViewModel = ViewModelProvider(this).get(BaseModelView::class.java)
        setListner()
        // An empty map: the request carries no parameters, not even a user id.
        baseViewModel?.notificationApi(HashMap())
    }

    private fun setListner() {
        baseViewModel!!.notificationMutableLiveData.observe(this) { result: ApiResponse<NotificationResponse> -> handleResult(result) }
    }

    private fun handleResult(result: ApiResponse<NotificationResponse>) {
        when (result.status) {
            ApiResponse.Status.ERROR_MESSAGE -> UtilityMethod.error_alert(mContext, result.errorMessage.toString())
            ApiResponse.Status.SUCCESS -> {
                // A success with a null data list is treated like an empty one, so the empty-state
                // view shows.
                val list = result.data!!.data ?: ArrayList()
                // After each success exactly one of the list and the empty-state view is visible.
                binding.notificationRecycle.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                binding.noNotification.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                // A new adapter is attached on each success, holding the list as received.
                binding.notificationRecycle.adapter = NotifactionAdapter(mContext, list)
                binding.notificationRecycle.layoutManager = LinearLayoutManager(mContext)
            }
            else -> {}
        }
    }
}
