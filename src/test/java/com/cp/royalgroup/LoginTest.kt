package com.cp.royalgroup

import com.cp.royalgroup.activity.LoginActivity
import com.emizen.chomp.session.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginTest : AppTest() {
    @Test
    fun logsInAndOpensTheDashboard() {
        val dashboard = signIn()
        assertEquals("1", session.getValuesSession(SessionManager.KEY_USERID))
        assertEquals("1000", session.getValuesSession(SessionManager.KEY_point))
        waitFor { dashboard.binding.recycleHomeResult.adapter!!.itemCount > 0 }
    }
}
