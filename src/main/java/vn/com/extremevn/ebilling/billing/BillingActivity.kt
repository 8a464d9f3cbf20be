package vn.com.extremevn.ebilling.billing

import androidx.appcompat.app.AppCompatActivity
import app.callbacks.BillingHelper

/**
 * Google Play Billing bound to an activity, so that a purchase flow can be launched from it.
 */
class BillingActivity(activity: AppCompatActivity) : BillingHelper(activity)
