package logscreen

import android.os.Bundle
import android.os.ResultReceiver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import vn.braronex.app.peep.screen.log.HistoryFragment
import vn.braronex.app.peep.screen.log.MyListFragment
import vn.braronex.app.peep.screen.log.ticket.BookshelfTicketFragment

/**
 * The four pages of the bookshelf: reading history, My List, gift tickets and gacha tickets. Each
 * page gets its log type (0 to 3) as the "log_type" argument, and the bookshelf's receiver as
 * "result_receiver".
 */
class LogPagerAdapter(fm: FragmentManager, private val receiver: () -> ResultReceiver? = { null }) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = 4

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> HistoryFragment()
            1 -> MyListFragment()
            else -> BookshelfTicketFragment()
        }
        fragment.arguments = Bundle().apply {
            putInt("log_type", position)
            putParcelable("result_receiver", receiver())
        }
        return fragment
    }
}
