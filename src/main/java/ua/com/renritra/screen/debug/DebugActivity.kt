/*
 * Debug screen for viewing and replacing a URL whose kind, application API or analytics, comes
 * from the launching intent. It shows the current URL in an edit field and lists preset URLs that
 * copy into the field when tapped. On Done it saves the field's text through the view model and
 * closes once saving completes.
 */
package ua.com.renritra.screen.debug

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.intent.getDebugUrlType
import app.localization.getLocalizedString
import app.ui.ext.show
import app.ui.lists.TextListAdapter
import ua.com.renritra.R
import ui.base2.ViewModelActivity
import ui.recycler.ItemAdapter

open class DebugActivity : ViewModelActivity<DebugViewModel>(R.layout.activity_debug),
    ItemAdapter.OnItemClickListener<String> {

    /**
     * Read lazily from the intent on first use, which is in onCreate.
     */
    private val params: DebugUrlType by lazy { intent.getDebugUrlType() }
    private var isUrlEditable: Boolean = false
    private val adapter = TextListAdapter()

    override fun isUserLoggedOutCheck() = isUrlEditable

    override fun provideViewModelClass() = DebugViewModel::class.java

    private fun setUrlText(url: String) {
        findViewById<EditText>(ViewIds.etUrl).setText(url)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        supportActionBar?.hide()
        setupButtons()
        // Must run before setupRecyclerView, which reads options and getUrl; both depend on the
        // type set here.
        viewModel.setUrlType(params)
        setupRecyclerView()
    }

    /**
     * Tapping a preset only fills the field; nothing is saved until Done.
     */
    override fun onItemClick(item: String, position: Int, view: View) {
        findViewById<EditText>(ViewIds.etUrl).setText(item)
    }


    private fun setupButtons() {
        with(findViewById<ImageButton>(ViewIds.ivBack)) {
            show()
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackPressed() }
        }

        with(findViewById<Button>(ViewIds.btnDone)) {
            show()
            text = getLocalizedString(R.string.fav_addresses_addnew_done)
            setOnClickListener { onSaveClicked() }
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.rvDebug).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvDebug).adapter = adapter
        adapter.setClickListener(this)
        adapter.resetItems(viewModel.options)

        // Prefills the field with the stored URL; the subscription is kept in the activity's
        // disposables.
        addToDisposables(
            viewModel.getUrl()
            .subscribe(::setUrlText, ::defaultErrorHandle)
        )
    }

    private fun saveUrl(url: String) {
        // The screen finishes only when saving completes; an error goes to the default handler and
        // leaves it open.
        addToDisposables(
            viewModel.saveUrl(url)
            .subscribe(this::finish, this::defaultErrorHandle)
        )
    }

    private fun onSaveClicked() {
        saveUrl(findViewById<EditText>(ViewIds.etUrl).text.toString())
    }
}
