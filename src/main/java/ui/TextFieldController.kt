package ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.compose.ui.graphics.Color
import app.hamakerehaat.android.databinding.FragmentTextFieldsBinding
import app.repository.AdditionalFieldRepository
import app.rewards.ui.AdditionalFieldViewModel
import app.viewmodel.BaseBindingFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONObject

/**
 * The store's additional checkout fields, each a dropdown of its choices: a field with a few
 * choices has a dropdown end icon tinted with [iconTint] on focus, one with many opens its list
 * without one.
 */
class TextFieldController : BaseBindingFragment<AdditionalFieldViewModel, FragmentTextFieldsBinding, AdditionalFieldRepository>(
    AdditionalFieldViewModel::class.java, FragmentTextFieldsBinding::inflate, ::AdditionalFieldRepository,
) {
    @JvmField var iconTint = Color(0xFF6200EE).value.toLong()
    /** The choices open now, if any. */
    var popup: ListPopupWindow? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.fields.observe(viewLifecycleOwner) { fields ->
            binding.llFields.removeAllViews()
            fields.forEach(::addField)
        }
        if (viewModel.fields.value == null) viewModel.load()
    }

    private fun addField(field: JSONObject) {
        val label = field.getString("label")
        val choices = field.getJSONArray("choices").let { array -> List(array.length()) { array.getString(it) } }
        val layout = TextInputLayout(requireContext())
        val editText = TextInputEditText(layout.context).apply { hint = label; tag = choices; showSoftInputOnFocus = false }
        layout.addView(editText)
        binding.llFields.addView(layout)
        val pick = ItemSelectionListener(editText, viewModel.values, label)
        if (choices.size <= FEW_CHOICES) {
            layout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            layout.setEndIconDrawable(android.R.drawable.arrow_down_float)
            layout.setEndIconTintList(null)
            editText.onFocusChangeListener = EndIconFocusListener(this, layout, editText, pick)
        } else {
            editText.onFocusChangeListener = SearchFieldFocusListener(this, editText, pick)
        }
    }

    /** A field gained focus: its task opens its choices in place of any that are open. */
    fun onFieldFocused(task: FocusTask) {
        popup?.dismiss()
        task.run()
        popup = task.popup
    }

    companion object {
        const val FEW_CHOICES = 5
    }
}
