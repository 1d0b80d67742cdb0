/*
 * Builds the search box from LayoutSearchInputBoxBinding attached to this layout and sends its
 * events to one optional listener. The state changes only through changeState, which ignores
 * repeats. changeState is the one place that shows or hides the cancel button and reports the new
 * state.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutSearchInputBoxBinding

/**
 * A search box. Focusing the field enters the searching state and shows the cancel button;
 * cancel clears the text, drops the focus and the keyboard and returns to the normal state. Every
 * text change, the search button and the keyboard's search key are reported to the listener.
 */
class SearchInputBoxLL : LinearLayout {

    /**
     * A property initializer runs before either constructor body, so both constructors can already
     * set the hint and call init.
     */
    private val viewBinding: LayoutSearchInputBoxBinding =
        LayoutSearchInputBoxBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: SearchInputBoxListener? = null
    /**
     * Starts normal, matching the cancel button that init hides.
     */
    private var state = STATE_NORMAL

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Without a search_input_hint attribute, getString gives null and the field has no hint.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SearchInputBoxLL)
        viewBinding.etSearch.hint = ta.getString(R.styleable.SearchInputBoxLL_search_input_hint)
        ta.recycle()
        init()
    }

    private fun init() {
        viewBinding.tvSearchCancel.visibility = View.GONE
        // Losing focus changes nothing; only cancel returns to normal.
        viewBinding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) changeState(STATE_SEARCHING)
        }
        // Tapping anywhere on the box focuses the field, which enters the searching state through
        // the focus listener.
        viewBinding.llInputBox.setOnClickListener {
            viewBinding.etSearch.requestFocus()
        }
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Also fires for cancel's setText(""), so the listener then gets an empty string.
                listener?.onSearchTextChanges(s?.toString() ?: "")
            }
        })
        // Both the search and done keys search; any other action returns false and keeps the
        // default handling.
        viewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search()
                true
            } else false
        }
        viewBinding.tvSearch.setOnClickListener { search() }
        viewBinding.tvSearchCancel.setOnClickListener {
            // Clearing the text first reports "" before the listener hears the state go back to
            // normal.
            viewBinding.etSearch.setText("")
            viewBinding.etSearch.clearFocus()
            hideKeyboard()
            changeState(STATE_NORMAL)
        }
    }

    fun setListener(listener: SearchInputBoxListener?) {
        this.listener = listener
    }

    /**
     * Only the keyboard is hidden; the field keeps its focus, so the state stays searching.
     */
    private fun search() {
        hideKeyboard()
        listener?.onSearchAction(viewBinding.etSearch.text.toString())
    }

    private fun changeState(newState: Int) {
        // Refocusing while already searching reports nothing.
        if (state == newState) return
        state = newState
        viewBinding.tvSearchCancel.visibility = if (state == STATE_SEARCHING) View.VISIBLE else View.GONE
        listener?.onSearchBoxState(state)
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.etSearch.windowToken, 0)
    }

    interface SearchInputBoxListener {
        /**
         * STATE_NORMAL or STATE_SEARCHING.
         */
        fun onSearchBoxState(state: Int)
        fun onSearchTextChanges(str: String)
        fun onSearchAction(str: String)
    }

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_SEARCHING = 1
    }
}
