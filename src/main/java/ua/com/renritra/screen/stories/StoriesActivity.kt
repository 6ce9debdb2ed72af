/*
 * Puts the StoryPost from the launch intent into a StoriesFragment that fills the frame container.
 * The screen closes at once when the intent carries no post.
 */
package ua.com.renritra.screen.stories

import android.os.Bundle
import app.intent.getStory
import fragments.replaceFragment
import stories.StoriesFragment
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity

/**
 * Shows one stories post (the StoryPost that ActivityNavigator.openStory puts in the intent) in
 * StoriesFragment.
 */
class StoriesActivity : BaseActivity(R.layout.activity_frame_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips all setup when the base class has already started finishing.
        if (isFinishing) return
        supportActionBar?.hide()
        // With no post in the intent there is nothing to show, so the screen finishes and onCreate
        // returns.
        val story = intent.getStory() ?: return finish()
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(
                fragment = StoriesFragment.newInstance(story),
                containerViewId = R.id.flContainer,
                addToBackStack = false
            )
        }
    }
}
