/*
 * Shows a dialog for choosing one of four truck categories, numbered 1 to 4, for route planning.
 * onCreate builds the view, wires the four tiles to selectTruckType, and calls updateUI to
 * preselect a type from the view model's vehicleItem or from NaviManager. Every selection clears
 * all tiles, highlights one, and rebuilds the description text through setTruckInfoDesc. That text
 * ends in a tappable link that runs addAndEditTruckInfoBlock. Done reports the chosen index
 * through doneListener, while cancel and back only run cancelListener; neither path calls dismiss
 * in this class.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes

import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.NaviSelecttruckDialogBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.BNDemoUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviManager
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviRoutePlanViewModel
import com.dorlarex.serviceplatform.supplier.commonsdk.util.formatToTwoDecimalPlaces
import com.sensorsdata.analytics.android.sdk.util.ToastUtil

import java.util.regex.Pattern
import kotlin.math.min

/**
 * The theme defaults to R.style.NaviSelectVehicleDialog and is passed straight to the Dialog
 * constructor.
 */
class NaviSelectTruckTypeDialog(val activity: Activity, var from: Int, val viewModel: NaviRoutePlanViewModel, @StyleRes themeResId: Int = R.style.NaviSelectVehicleDialog) :
    Dialog(activity, themeResId) {

    /**
     * Holds the last type given to selectTruckType. The done handler reads the tiles' isSelected
     * flags, not this field.
     */
    private var selectedType: Int? = null
    /**
     * Called with 1 to 4, matching tiles A to D.
     */
    var doneListener: ((Int) -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    /**
     * Runs when the trailing link in the description is tapped, in both the vehicle branch and the
     * preset branch.
     */
    var addAndEditTruckInfoBlock: (() -> Unit)? = null

    private lateinit var binding: NaviSelecttruckDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so updateUI or selectTruckType must not run before onCreate reaches
        // this line, or they throw.
        binding = NaviSelecttruckDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.done.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Lifts the done button above the system navigation bar by that bar's height plus 10
            // px.
            it.bottomMargin = BNDemoUtils.getNavigationBarHeight(activity) + 10
            binding.done.layoutParams = it
        }
        binding.truckA.setOnClickListener {
            // A non-null vehicleItem means the type is locked to the saved vehicle, so tile taps
            // are ignored.
            if (viewModel.model.vehicleItem != null) {
                //车辆有锁车的信息
                return@setOnClickListener
            }
            selectTruckType(1)

        }
        binding.truckB.setOnClickListener {
            if (viewModel.model.vehicleItem != null) {
                //车辆有锁车的信息
                return@setOnClickListener
            }
            selectTruckType(2)

        }
        binding.truckC.setOnClickListener {
            if (viewModel.model.vehicleItem != null) {
                //车辆有锁车的信息
                return@setOnClickListener
            }
            selectTruckType(3)

        }
        binding.truckD.setOnClickListener {
            if (viewModel.model.vehicleItem != null) {
                //车辆有锁车的信息
                return@setOnClickListener
            }
            selectTruckType(4)
        }
        binding.cancel.setOnClickListener {
            cancelListener?.invoke()
        }
        binding.done.setOnClickListener {
            // If no tile is selected, the user sees a toast and nothing is reported.
            if (!binding.truckA.isSelected && !binding.truckB.isSelected && !binding.truckC.isSelected && !binding.truckD.isSelected) {
                ToastUtil.showShort(context, "请选择货车车辆类型")
                return@setOnClickListener
            }
            // Maps the selected tile to its index. The final else 1 can only be reached when no
            // tile is selected, and the check above rules that out.
            doneListener?.invoke(if (binding.truckA.isSelected) 1 else if (binding.truckB.isSelected) 2 else if (binding.truckC.isSelected) 3 else if (binding.truckD.isSelected) 4 else 1)
        }
        updateUI()
    }

    /**
     * Replaces the default back handling, so back does not close the dialog here; it only runs
     * cancelListener.
     */
    override fun onBackPressed() {
        cancelListener?.invoke()
    }

    /**
     * Picks the type in this order: the saved vehicle's vehicleModelType capped at 4 (for example
     * 6 becomes 4), then NaviManager's stored type. If both are null, nothing is selected and the
     * description is left unchanged.
     */
    fun updateUI() {
        viewModel.model.vehicleItem?.let {
            selectTruckType(min(4, it.vehicleModelType))
        } ?: NaviManager.getSelectedTruckType()?.let {
            selectTruckType(it)
        }
    }

    /**
     * A type outside 1 to 4 leaves every tile cleared, but the description is still rebuilt for
     * that type.
     */
    fun selectTruckType(type: Int) {
        selectedType = type
        val color = "#0F1114"
        val selectedColor = "#076CED"
        binding.truckA.isSelected = false
        binding.truckB.isSelected = false
        binding.truckC.isSelected = false
        binding.truckD.isSelected = false
        binding.truckAText.setTextColor(Color.parseColor(color))
        binding.truckBText.setTextColor(Color.parseColor(color))
        binding.truckCText.setTextColor(Color.parseColor(color))
        binding.truckDText.setTextColor(Color.parseColor(color))
        when (type) {
            1 -> {
                binding.truckA.isSelected = true
                binding.truckAText.setTextColor(Color.parseColor(selectedColor))
            }

            2 -> {
                binding.truckB.isSelected = true
                binding.truckBText.setTextColor(Color.parseColor(selectedColor))
            }

            3 -> {
                binding.truckC.isSelected = true
                binding.truckCText.setTextColor(Color.parseColor(selectedColor))
            }

            4 -> {
                binding.truckD.isSelected = true
                binding.truckDText.setTextColor(Color.parseColor(selectedColor))
            }
        }
        setTruckInfoDesc(type)
    }

    /**
     * With a saved vehicle, shows its real measurements and returns. Otherwise it shows the preset
     * range text for the given type.
     */
    private fun setTruckInfoDesc(type: Int) {
        viewModel.model.vehicleItem?.let {
            try {
                // These strings set the span offsets below, so the coloring depends on their exact
                // lengths.
                val length = formatToTwoDecimalPlaces(it.vehicleLength)
                val width = formatToTwoDecimalPlaces(it.vehicleWidth)
                val height = formatToTwoDecimalPlaces(it.vehicleHeight)
                val weight = formatToTwoDecimalPlaces(it.totalWeight)
                var str = "车长=${length}米、车宽=${width}米、车高=${height}米、总重=${weight}吨，添加实际货车参数、路线更合理，点击修改>"
                val spannable = SpannableStringBuilder(str)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#9E9E9E")),
                    0,
                    str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The prefix "车长=" is 3 characters, so the length value fills [3, 3 +
                // length.length). For example, a 4-character length gives the span 3 to 7.
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC8600")),
                    3,
                    length.length + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Each separator such as "米、车宽=" is 5 characters, so every later value starts 5
                // past the end of the one before. With a 4-character length, the width starts at
                // 12.
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC8600")),
                    length.length + 3 + 5,
                    length.length + 3 + 5 + width.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC8600")),
                    length.length + 3 + 5 + width.length + 5,
                    length.length + 3 + 5 + width.length + 5 + height.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC8600")),
                    length.length + 3 + 5 + width.length + 5 + height.length + 5,
                    length.length + 3 + 5 + width.length + 5 + height.length + 5 + weight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 末尾“点击修改>”可点击
                val clickStart = spannable.length - 5
                // The last five characters, "点击修改>", become the link, drawn in blue with no
                // underline.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        addAndEditTruckInfoBlock?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#076CED");  // 设置文字的颜色
                        ds.isUnderlineText = false  // 去除下划线
                    }
                }, clickStart, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.truckInfodesc.text = spannable
                // A ClickableSpan only receives taps when LinkMovementMethod is set. The
                // transparent highlight hides the tint shown on press.
                binding.truckInfodesc.movementMethod = LinkMovementMethod.getInstance()
                binding.truckInfodesc.highlightColor = context.getColor(R.color.transparent)
            } catch (e: Exception) {
                // Any failure, such as a bad span range, is only logged, and the description keeps
                // its previous text.
                e.printStackTrace()
            }
            // Returning here stops the preset text below from overwriting the vehicle text.
            return
        }
        try {

            // For a type outside 1 to 4, str stays empty, so only the add link is shown.
            var str = ""
            when (type) {
                1 -> {
                    str = "长度1.8米至3.5米，宽度1.3米至2米，高度1.2米至2.5米，总重小于1.8吨。"
                }

                2 -> {
                    str = "长度3.5米至6米，宽度1.6米至2.5米，高度1.8米至2.5米，总重1.8至4.5吨。"
                }

                3 -> {
                    str = "长度6米至8米，宽度2米至2.5米，高度2.5米至4米，总重4.5至12吨。"
                }

                4 -> {
                    str = "长度8米至25米，宽度2.5米至5米，高度4米至10米，总重13至100吨。"
                }
            }

            var str2 = "添加实际货车参数、路线更合理，点击添加>"
            val spannable = SpannableStringBuilder("${str}${str2}")
            // First colors the whole text gray; the orange and link spans set afterwards cover
            // parts of it.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#9E9E9E")), 0, "${str}${str2}".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Offsets found in str are also valid in the combined text because str is its prefix.
            // For type 1, "1.8" is colored at 2 to 5.
            findNumberPositions(str).forEach {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC8600")),
                    it.first,
                    it.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 末尾“点击添加>”可点击
            val clickStart = spannable.length - 5
            // The link covers "点击添加>", the final five characters of str2.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    addAndEditTruckInfoBlock?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#076CED");  // 设置文字的颜色
                    ds.isUnderlineText = false  // 去除下划线
                }
            }, clickStart, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.truckInfodesc.text = spannable
            binding.truckInfodesc.movementMethod = LinkMovementMethod.getInstance()
            binding.truckInfodesc.highlightColor = context.getColor(R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds every integer or decimal number and returns its start (inclusive) and end (exclusive)
     * offsets in order. For example, "长度1.8米" gives (2, 5), and an input with no digits gives an
     * empty list.
     */
    fun findNumberPositions(input: String): List<Pair<Int, Int>> {
        // The fractional part is optional, so "6" and "2.5" each match as one number.
        val pattern = Pattern.compile("\\d+(\\.\\d+)?")
        val matcher = pattern.matcher(input)
        val positions = mutableListOf<Pair<Int, Int>>()
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            positions.add(start to end)
        }
        return positions
    }
}
