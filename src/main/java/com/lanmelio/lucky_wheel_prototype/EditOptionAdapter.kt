/*
 * RecyclerView adapter over a list it shares with its owner, so changes the owner makes show once
 * it sends the matching notify call. Each row shows the option's colour, its content and its
 * weight. The row's two buttons pass the bound position to the onEditClick or onDeleteClick
 * callback given at construction.
 */
package com.lanmelio.lucky_wheel_prototype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmelio.lucky_wheel_prototype.data.Option

/**
 * 编辑项目页的选项列表：颜色、内容和权重，每行带编辑和删除按钮。
 */
class EditOptionAdapter(
    private val options: MutableList<Option>,
    private val onEditClick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit
) : RecyclerView.Adapter<EditOptionAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_edit_option, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.colorView.setBackgroundColor(option.color)
        // formatWeight drops the decimal part only for whole numbers, e.g. weight 3.0 shows "（权重
        // 3）" and 2.5 shows "（权重 2.5）".
        holder.contentTextView.text = "${option.content}（权重 ${formatWeight(option.weight)}）"
        // The position is captured at bind time, so rows after a removal must be rebound before
        // their buttons report correct indexes. The last argument, 0 or 1, is all that tells the
        // two listeners apart.
        holder.editButton.setOnClickListener(EditOptionClickListener(this, position, 0))
        holder.deleteButton.setOnClickListener(EditOptionClickListener(this, position, 1))
    }

    override fun getItemCount(): Int = options.size

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorView: View = itemView.findViewById(R.id.view_color_indicator)
        val contentTextView: TextView = itemView.findViewById(R.id.text_option_content)
        val editButton: ImageButton = itemView.findViewById(R.id.btn_edit_option)
        val deleteButton: ImageButton = itemView.findViewById(R.id.btn_delete_option)
    }

    companion object {
        @JvmStatic
        fun onEditOptionClick(adapter: EditOptionAdapter, position: Int, view: View) = adapter.onEditClick(position)

        @JvmStatic
        fun onDeleteOptionClick(adapter: EditOptionAdapter, position: Int, view: View) = adapter.onDeleteClick(position)

        // 整数权重不带小数点
        fun formatWeight(weight: Float): String =
            if (weight % 1f == 0f) weight.toInt().toString() else weight.toString()
    }
}
