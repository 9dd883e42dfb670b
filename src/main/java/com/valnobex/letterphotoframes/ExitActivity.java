/*
 * Exit-confirmation screen: shows an interstitial ad, fills a list with five placeholder app
 * entries through AppListAdapter, and wires exit and cancel buttons to their listeners. The back
 * key is ignored, so the buttons are the only way out of this screen.
 */
package com.valnobex.letterphotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class ExitActivity extends Activity {
    Button exitButton;
    Button cancelButton;
    AppListAdapter appAdapter;
    ListView appList;
    AppItem currentItem;
    /**
     * Raw list shared with the adapter; each call to populateAppItems appends five more entries.
     */
    public ArrayList appItems=new ArrayList();

    public ExitActivity() {
    }

    /**
     * Items must be added before the adapter is built, so that the first render shows them;
     * calling this twice would list each entry twice.
     */
    public void initAppList() {
        appList = (ListView)this.findViewById(R.id.appsList);
        this.populateAppItems();
        appAdapter = new AppListAdapter(this, appItems);
        appList.setAdapter(appAdapter);
        appList.setOnItemClickListener(new AppItemClickListener(this));
    }

    public void populateAppItems() {
        // currentItem is reused for each entry, so afterwards it refers to the last item added.
        currentItem = new AppItem(this);
        currentItem.setIcon(R.drawable.ic_launcher);
        currentItem.setName("App name-1");
        currentItem.setDescription("");
        appItems.add(currentItem);
        currentItem = new AppItem(this);
        currentItem.setIcon(R.drawable.ic_launcher);
        currentItem.setName("appname-2");
        currentItem.setDescription("");
        appItems.add(currentItem);
        currentItem = new AppItem(this);
        currentItem.setIcon(R.drawable.ic_launcher);
        currentItem.setName("appname-3");
        currentItem.setDescription("");
        appItems.add(currentItem);
        currentItem = new AppItem(this);
        currentItem.setIcon(R.drawable.ic_launcher);
        currentItem.setName("appname-4");
        currentItem.setDescription("");
        appItems.add(currentItem);
        currentItem = new AppItem(this);
        currentItem.setIcon(R.drawable.ic_launcher);
        currentItem.setName("appname-5");
        currentItem.setDescription("");
        appItems.add(currentItem);
    }

    /**
     * Left empty so the back key does not close the screen.
     */
    public void onBackPressed() {
    }

    protected void onCreate(Bundle state) {
        super.onCreate(state);
        this.setContentView(R.layout.activity_exit);
        ChooseOption.showInterstitialAd();
        // Runs after setContentView, since findViewById needs the inflated layout.
        this.initAppList();
        exitButton = (Button)this.findViewById(R.id.exitbtn);
        cancelButton = (Button)this.findViewById(R.id.cancelbtn);
        exitButton.setOnClickListener(new ExitClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }
}
