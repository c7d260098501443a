package ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.font.FontManager
import app.font.updateFonts
import com.appmysite.baselibrary.utils.CommonUtils
import kotlinx.coroutines.launch

/** The app's one activity: a fragment container that opens on the home screen. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HomeFragment()).commit()
        }
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
            else BottomSheetCommonFragment.open(supportFragmentManager, "exit")
        }
        lifecycleScope.launch {
            updateFonts(FontManager.d(this@MainActivity)) { CommonUtils.showLogs("[MainActivity] fonts are up to date") }
        }
    }

    /** Shows [fragment] in place of the current screen; Back returns to it. */
    fun navigateTo(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
    }
}
