/*
 * Collects mortgage inputs and opens a result screen with them. Three fields hold the repayment
 * method, the term in years and the annual rate, and their defaults match the first option of each
 * selection dialog. Tapping a field opens a DialogUtils list, and its callback shows the chosen
 * label and parses it into the matching field through a setter. The start button checks that an
 * amount was entered, then passes the amount and the three fields to LoanResultLibActivity.
 */
package com.jallenia.wallpaper.ui.activity

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.activity.LoanResultLibActivity
import com.jallenia.tools.dialog.DialogUtils
import com.jallenia.tools.util.InputFilterMinMax
import com.jallenia.wallpaper.databinding.ActivityLoanNewBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtils
import unnamed.setDebouncedClickListener

class NewLoanActivity : BaseActivity<BaseViewModel<*>, ActivityLoanNewBinding>() {

    companion object

    // 定义成员变量
    private var equalPrincipal = true  // 跟踪还款方式
    /**
     * Java callers see this setter under the name updateEqualPrincipal.
     */
    @JvmName("updateEqualPrincipal")
    fun setEqualPrincipal(equal: Boolean) {
        equalPrincipal = equal
    }

    private var loanYears = 5
    fun setLoanYears(years: Int) {
        loanYears = years
    }

    private var interestRate = 3.25f
    fun setInterestRate(rate: Float) {
        interestRate = rate
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loan_new
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        setDebouncedClickListener(mDataBinding.ivBack) { finish() }

        mDataBinding.tvTitle.text = "房贷计算"
        bindViews()
    }

    override fun initDataObserver() {
    }

    private fun bindViews() {

        // Views are looked up by id as nullable, so any view the layout lacks is skipped rather
        // than wired.
        val etToolFundNum = findViewById<EditText?>(R.id.et_loan_num)
        val tvToolFundType = findViewById<TextView?>(R.id.tv_tool_loan_type)
        val tvToolFundTime = findViewById<TextView?>(R.id.tv_tool_loan_time)
        val tvToolFundRate = findViewById<TextView?>(R.id.tv_tool_loan_rate)
        val tvStartFund = findViewById<TextView>(R.id.tv_start_loan)

        if (etToolFundNum != null) {
            // Assigning filters replaces any existing ones with the single min/max filter bounded
            // by 0 and 9999.
            etToolFundNum?.filters = arrayOf(
                InputFilterMinMax(0f, 9999f)
            )
        }

        tvToolFundType?.setOnClickListener {
            onRepayTypeClicked(tvToolFundType, it)
        }
        tvToolFundTime?.setOnClickListener {
            onLoanYearClicked(tvToolFundTime, it)
        }
        tvToolFundRate?.setOnClickListener {
            onLoanRateClicked(tvToolFundRate, it)
        }
        tvStartFund?.setOnClickListener {
            onStartLoanClicked(etToolFundNum, it)
        }
    }

    private fun onRepayTypeClicked(text: TextView?, clicked: View) {
        DialogUtils.showLoanTypeDialog(
            this,
            listOf(
                "等额本息(每月等额还款)",
                "等额本金(每月递减还款)"
            ),
            "还款方式"
        ) {
            text?.text = it
            // 更新还款方式
            setEqualPrincipal(it == "等额本息(每月等额还款)")
        }
    }

    private fun onLoanYearClicked(text: TextView?, clicked: View) {
        DialogUtils.showLoanTypeDialog(
            this,
            listOf(
                "5年(60个月)",
                "10年(120个月)",
                "15年(180个月)",
                "20年(240个月)",
                "25年(300个月)",
                "30年(360个月)",
            ),
            "还款年数"
        ) {
            text?.text = it
            // 更新贷款年限
            val years = it.substring(0, it.indexOf("年"))
            setLoanYears(years.toInt())  // 这里需要转换成 Int
        }
    }

    private fun onLoanRateClicked(text: TextView?, clicked: View) {
        DialogUtils.showLoanTypeDialog(
            this,
            listOf(
                "基准利率(3.25%)",
                "1.1倍(3.575%)",
                "1.2倍(3.9%)"
            ),
            "贷款利率"
        ) {
            text?.text = it
            // 取括号内的利率数值，去掉末尾的 %
            val rateStr = it.substring(it.indexOf("(") + 1, it.lastIndexOf(")") - 1)
            setInterestRate(rateStr.toFloat())
        }
    }

    private fun onStartLoanClicked(etLoanNum: EditText?, clicked: View) {
        // A null or empty amount only shows a toast, and nothing is launched.
        if (etLoanNum?.text.isNullOrEmpty()) {
            ToastUtils.showToast("请填写贷款金额")
        } else {
            // 确保所有参数都是必要的类型
            LoanResultLibActivity.startActivity(
                this,
                equalPrincipal,
                etLoanNum?.text.toString().toInt(),
                loanYears,  // 这个值已经是 Int 类型
                interestRate,  // 这个值已经是 Float 类型
                R.layout.activity_loan_result
            )
        }
    }



}
