package app.choice.view

import android.content.Context

/** A dialog asking the user something; its close button dismisses it. */
class PromptDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId)
