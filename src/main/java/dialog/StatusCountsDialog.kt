package dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R

/**
 * The quests' summary: the bonuses received, by type, and a button per quest filter; a button
 * hands its id to [onButtonClick] and closes the dialog.
 */
class StatusCountsDialog(
    context: Context,
    themeResId: Int,
    private val values: HashMap<String, Int>,
    private val onButtonClick: (Int) -> Unit
) : AppDialog(context, themeResId, true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_status_counts)
        findViewById<TextView>(R.id.tv_status_counts).text =
            values.entries.joinToString("\n") { "${it.key}: ${it.value}" }
        listOf(
            R.id.lav_view_all_quest, R.id.lav_quest_can_be_received, R.id.lav_quest_waiting,
            R.id.lav_quest_under_conditions, R.id.lav_quest_received
        ).forEach { id ->
            findViewById<TextView>(id).setOnClickListener {
                dismiss()
                onButtonClick(id)
            }
        }
    }
}
