/*
 * Turns an amount, term and yearly rate passed as extras into a month-by-month repayment schedule
 * and shows it. startActivity packs the extras and onCreate reads them back. schedule builds the
 * months, and money formats the summary and each list row.
 */
package com.jallenia.tools.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.tools.R
import java.util.Locale

/** A loan's repayment schedule: the amount in units of 10,000 yuan over the years at the yearly rate in percent. */
class LoanResultLibActivity : AppCompatActivity() {

    /** One month of the schedule, in yuan. */
    class Month(val payment: Double, val principal: Double, val interest: Double, val remaining: Double)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * The layout extra lets a caller swap the screen, but any layout given must hold iv_back,
         * tv_title, tv_loan_summary and lv_loan_month.
         */
        val root = layoutInflater.inflate(intent.getIntExtra(KEY_LAYOUT, R.layout.activity_loan_result), null)
        setContentView(root)
        root.findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        root.findViewById<TextView>(R.id.tv_title).text = "计算结果"
        val equalInstalment = intent.getBooleanExtra(KEY_TYPE, true)
        /**
         * An amount of 12 becomes 120,000.0 yuan; a missing amount gives a loan of 0.
         */
        val loan = intent.getIntExtra(KEY_AMOUNT, 0) * 10_000.0
        val months = intent.getIntExtra(KEY_YEARS, 5) * 12
        val plan = schedule(equalInstalment, loan, months, intent.getFloatExtra(KEY_RATE, 3.25f))
        val interest = plan.sumOf { it.interest }
        /**
         * When zero years give an empty plan, firstOrNull shows 0.00 as the first payment.
         */
        root.findViewById<TextView>(R.id.tv_loan_summary).text = "${if (equalInstalment) "等额本息" else "等额本金"}\n" +
            "贷款总额：${money(loan)}元\n还款月数：${months}月\n首月月供：${money(plan.firstOrNull()?.payment ?: 0.0)}元\n" +
            "支付利息：${money(interest)}元\n还款总额：${money(loan + interest)}元"
        root.findViewById<ListView>(R.id.lv_loan_month).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            plan.mapIndexed { i, m ->
                "第${i + 1}期  月供${money(m.payment)}  本金${money(m.principal)}  利息${money(m.interest)}  剩余${money(m.remaining)}"
            })
    }

    companion object {
        private const val KEY_TYPE = "equalInstalment"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_YEARS = "years"
        private const val KEY_RATE = "rate"
        private const val KEY_LAYOUT = "layout"

        /** [equalInstalment]: 等额本息, the same payment each month; else 等额本金, the same principal each month. */
        fun startActivity(activity: Activity, equalInstalment: Boolean, amount: Int, years: Int, rate: Float, @LayoutRes layout: Int) {
            activity.startActivity(Intent(activity, LoanResultLibActivity::class.java)
                .putExtra(KEY_TYPE, equalInstalment).putExtra(KEY_AMOUNT, amount).putExtra(KEY_YEARS, years)
                .putExtra(KEY_RATE, rate).putExtra(KEY_LAYOUT, layout))
        }

        fun schedule(equalInstalment: Boolean, loan: Double, months: Int, yearRate: Float): List<Month> {
            // Monthly rate: 3.25 percent a year gives 3.25 / 100 / 12 ≈ 0.002708.
            val r = yearRate / 100.0 / 12
            val grow = Math.pow(1 + r, months.toDouble())
            // The fixed annuity payment: for 120,000 at 12 percent over 12 months, r = 0.01, grow
            // ≈ 1.126825 and the payment ≈ 10,661.85.
            val instalment = loan * r * grow / (grow - 1)
            var owed = loan
            return List(months) {
                val interest = owed * r
                // For equal instalments, principal is what the fixed payment leaves after this
                // month's interest, 9,461.85 in the first month of that example. For equal
                // principal it is 120,000 / 12 = 10,000 each month, so the payment falls from
                // 11,200 to 11,100 as the interest shrinks.
                val principal = if (equalInstalment) instalment - interest else loan / months
                owed -= principal
                // Rounding can leave owed slightly below zero after the last month; the clamp
                // keeps that row from showing -0.00.
                Month(principal + interest, principal, interest, maxOf(owed, 0.0))
            }
        }

        /**
         * Locale.US keeps the decimal separator a dot whatever the device locale.
         */
        private fun money(value: Double) = String.format(Locale.US, "%.2f", value)
    }
}
