package template.aplication.start.com.coffeinetracker;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): runs the app from its launcher in Robolectric, its host, and
 * prints what the main screen shows. Started by `mvn -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        MainActivity main = AppRunner.startApp().get();
        AppRunner.idleFor(6000);
        RecyclerView list = main.list;
        System.out.println("Main screen: " + list.getAdapter().getItemCount() + " drinks");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            System.out.println("  " + ((android.widget.TextView) holder.itemView.findViewById(R.id.nameTxt)).getText()
                    + "  " + ((android.widget.TextView) holder.itemView.findViewById(R.id.caffeineTxt)).getText());
        }
        System.out.println(main.progressTextView.getText());
    }
}
