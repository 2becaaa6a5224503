/*
 * Shows the lecture entries for one programming type as rows in a RecyclerView, each with the
 * entry's type text and an optional icon. The adapter keeps the caller's list and context; add and
 * remove change that list and notify only the affected row. Tapping a row opens MainActivityVideos
 * and passes the entry's type under the PROG_TYPE extra.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradalia.learnanatomy.MainActivityVideos;
import com.dradalia.learnanatomy.R;

import java.util.ArrayList;

import models.ProgDetailsVO;

public class ProgDetailsAdapter extends RecyclerView.Adapter<ProgDetailsAdapter.ViewHolder>{

    /**
     * Holds the constructor's list by reference, so add and remove also change the caller's list.
     */
    ArrayList<ProgDetailsVO> list;
    /**
     * Used to start MainActivityVideos on a row tap; DetailsActivity passes itself here.
     */
    Context context;
    public ProgDetailsAdapter(ArrayList<ProgDetailsVO> progvo, Context c){
   this.list=progvo;
    this.context=c; }


    /**
     * The position must be in 0..size; notifying that same index lets the view animate only the
     * new row.
     */
    public void add(int position, ProgDetailsVO item) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Requires at least one entry whose type equals item exactly and case-sensitively, and removes
     * only the first match; e.g. types [A, B, B] with item B removes index 1.
     */
    public void remove(String item) {
        int position = 0;
        while (!list.get(position).getType().equals(item)) {
            position++;
        }
        list.remove(position);
        // Notifying after the list changes keeps the adapter's count and the view's rows in step.
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.details_inner_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       // Declared final so the click listener below can capture this row's entry.
       final ProgDetailsVO vo= list.get(position);
        holder.txt.setText(vo.getType());
        // A zero icon counts as none and leaves the image view as it is.
        if(vo.getIcon()!=0)
        holder.icon.setImageResource(vo.getIcon());

        holder.MainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MainActivityVideos.class);
                // DetailsActivity reads this same PROG_TYPE key, so the next screen gets the
                // tapped type.
                i.putExtra("PROG_TYPE", vo.getType());
                context.startActivity(i);
            }
        });

    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt;
        public ImageView icon;
        RelativeLayout MainView;
        /**
         * Looks up the three child views once per holder, so binding does not search the layout
         * again.
         */
        public ViewHolder(View v) {
            super(v);
            txt = v.findViewById(R.id.Txt);
            icon=v.findViewById(R.id.Icon);
            MainView=v.findViewById(R.id.MainView);

        }
    }
    void setIcon(String name, ImageView imageview) {
        if(name.equalsIgnoreCase("JAVA Basics")||name.equalsIgnoreCase("Spring MVC")|| name.equalsIgnoreCase("Struts 2")|| name.equalsIgnoreCase("Hibernate")|| name.equalsIgnoreCase("Vaadin")||
                name.equalsIgnoreCase("Jsf")|| name.equalsIgnoreCase("Grails")){

        }else if(name.equalsIgnoreCase("IOS Basics ")||name.equalsIgnoreCase("Objective C")|| name.equalsIgnoreCase("Swift")){

        }else if(name.equalsIgnoreCase("PHP Basics")||name.equalsIgnoreCase("Laravel")|| name.equalsIgnoreCase("Symfony")|| name.equalsIgnoreCase("CodeIgniter")|| name.equalsIgnoreCase("Yii 2")||
                name.equalsIgnoreCase("CakePHP")||name.equalsIgnoreCase("Zend Framework")||name.equalsIgnoreCase("FuelPHP")){

        }else if(name.equalsIgnoreCase("Web Designing Basics")||name.equalsIgnoreCase("Java Script")|| name.equalsIgnoreCase("Angular.js")|| name.equalsIgnoreCase("ReactJS")|| name.equalsIgnoreCase("jQuery")||
                name.equalsIgnoreCase("Ember.js")){

        }else if(name.equalsIgnoreCase("C# Basics")||name.equalsIgnoreCase(".Net Framework")|| name.equalsIgnoreCase("Asp.net")|| name.equalsIgnoreCase("WPF")|| name.equalsIgnoreCase("WCF")||
                name.equalsIgnoreCase("XNA")){

        }
    }

}
