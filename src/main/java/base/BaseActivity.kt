package base

import androidx.appcompat.app.AppCompatActivity

/** The activities' base: an AppCompat activity (lifecycle scope, view models, fragment manager). */
open class BaseActivity : AppCompatActivity()
