package app.util

import android.os.Bundle
import app.AppContainer
import app.event.EventBusHolder
import app.event.EventMessage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.braronex.app.peep.api.dto.ReceiptDTO
import vn.braronex.app.peep.api.dto.ReceiptHashDTO
import testsupport.Sessions

/**
 * F4 Pending purchase retry: a receipt job (billing_job_type 0) uploads the pending receipt to the
 * server; billing here answers unpaid, so the server refuses it (422) and grants nothing.
 */
@RunWith(RobolectricTestRunner::class)
class BillingUtilTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun registeredReader() {
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun stars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()

    @Test
    fun aRefusedSubscriptionReceiptIsReportedOnceAndGrantsNothing() {
        val events = ArrayList<Int>()
        val bus = EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it }
        val listening = bus.bus.subscribe { message: EventMessage -> events.add(message.key) }
        val before = stars()
        val receipt = ReceiptDTO("GPA.1", "jp.peep.app", "weekly_subscription", 1L, 0, "play-token", true)
        val job = Bundle().apply {
            putInt("billing_job_type", 0)
            putString("receipt_hash", Gson().toJson(ReceiptHashDTO(receipt, "pre-token", "sig")))
            putString("purchase_token", "play-token")
            putString("sku_type", "subs")
        }

        BillingUtil.handleJobBundle(job)
        listening.dispose()

        assertEquals(listOf(7), events.filter { it == 7 })
        assertEquals(before, stars())
    }
}
