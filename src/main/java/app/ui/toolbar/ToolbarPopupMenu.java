/*
 * Keeps shared state: the root menu and handler set by show, and openSubMenu, the sub-menu whose
 * page is on top, or null at the root. show must run before any row is clicked, because the item
 * callback calls handler and going back rebuilds the page from menu. Every page change builds a
 * new RecyclerView and hands it to the MenuContainerView. Rows are TextViews made in code whose
 * holders call back into host. Keys reach dispatchKeyEvent through the container, and inside a
 * sub-menu BACK acts like a click on its header.
 */
package app.ui.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The toolbar's pop-up menu: a page of the menu's items at its anchor. Clicking an item dismisses
 * the pop-up and hands the item to the handler; clicking a sub-menu slides its page in, and its
 * header (or the back key) slides back.
 */
public class ToolbarPopupMenu extends androidx.appcompat.widget.q_2 implements TouchAndKeyListener {
    public final View anchor;
    public final Config config;
    public final MenuContainerView container;
    public final MenuHost host;
    private Menu menu;
    private Function2 handler;
    private SubMenu openSubMenu;

    public ToolbarPopupMenu(Context context, View anchor, Config config) {
        super(context);
        this.anchor = anchor;
        this.config = config;
        this.container = new MenuContainerView(context);
        this.host = new MenuHost(item -> {
            // Dismissing first means the pop-up is already closing when the handler receives the
            // item and the anchor.
            dismiss();
            handler.invoke(item, anchor);
            return Unit.INSTANCE;
        }, subMenu -> {
            // Clicking the open sub-menu again (its header row, or the back key) means back. For
            // example, from the root, clicking Sort sets openSubMenu to Sort and slides its page
            // in from the right. Clicking the Sort header then finds back true, resets openSubMenu
            // to null and slides the root page in from the left.
            boolean back = subMenu == openSubMenu;
            openSubMenu = back ? null : subMenu;
            // Going back always rebuilds the root page, never a parent sub-menu, because only one
            // open sub-menu is tracked.
            container.showPage(back ? page(menu, null) : page(subMenu, subMenu), !back);
            return Unit.INSTANCE;
        });
        // Keys that reach the container are routed to dispatchKeyEvent below.
        container.keyListener = this;
        setContentView(container);
        // The surface colour comes from the theme, with white when the attribute does not resolve.
        // It is wrapped in ZeroPaddingDrawable.
        setBackgroundDrawable(new ZeroPaddingDrawable(new ColorDrawable(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, Color.WHITE))));
        // 240dp converted to pixels and truncated; for example, 720 px at density 3.0.
        setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, context.getResources().getDisplayMetrics()));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Touches go to onTouch first, which takes only outside touches.
        setTouchInterceptor(this::onTouch);
    }

    /** Shows the menu's items below the anchor; the handler gets the clicked item and the anchor. */
    public void show(Menu menu, Function2 handler) {
        // menu and handler are stored before any page is built, because the row callbacks read
        // them.
        this.menu = menu;
        this.handler = handler;
        // On a fresh pop-up the container is empty, so this first page appears without a slide and
        // the direction is not used.
        container.showPage(page(menu, null), true);
        showAsDropDown(anchor);
        // The container needs focus for key events to reach its pre-IME dispatch and so this
        // class's dispatchKeyEvent.
        container.requestFocus();
    }

    /** A page listing the menu's visible items, headed by the sub-menu it belongs to, if any. */
    RecyclerView page(Menu items, SubMenu header) {
        List<MenuEvent> rows = new ArrayList<>();
        // The header row comes first and is marked expanded, so its click reads as back.
        if (header != null) {
            rows.add(new MenuEvent.SubMenuEvent(header, true));
        }
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            // Hidden items get no row. An all-hidden menu yields a page with only the header, or
            // with no rows at the root.
            if (item.isVisible()) {
                // Each visible item becomes one row: a closed sub-menu row if it has a sub-menu,
                // otherwise an item row carrying its checked state and id.
                rows.add(item.hasSubMenu() ? new MenuEvent.SubMenuEvent(item.getSubMenu(), false)
                        : new MenuEvent.MenuItemEvent(item, item.isChecked(), item.getItemId()));
            }
        }
        // A new list on every page change. Its rows are fixed when made, so a page does not show
        // menu changes made while it is open.
        RecyclerView page = new RecyclerView(container.getContext());
        page.setLayoutManager(new LinearLayoutManager(container.getContext()));
        page.setAdapter(new Rows(rows));
        // config.onPage sees every page after its adapter is set and before it goes into the
        // container.
        config.onPage.invoke(page);
        return page;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // An outside touch closes the pop-up and is consumed; all other events return false and
        // pass on.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // BACK is taken only inside a sub-menu; at the root this returns false and normal handling
        // goes on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && openSubMenu != null) {
            // Both DOWN and UP are consumed, but only UP goes back, so one press moves back
            // exactly one page.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                host.onSubMenuClick.invoke(openSubMenu);
            }
            return true;
        }
        return false;
    }

    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<MenuEvent> rows;

        Rows(List<MenuEvent> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            // 1 marks sub-menu rows and 0 item rows; onCreateViewHolder picks the holder type from
            // this number.
            return rows.get(position) instanceof MenuEvent.SubMenuEvent ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            TextView row = new TextView(context);
            // 16dp of padding on every side, converted to pixels for this screen.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == 1) {
                SubMenuViewHolder holder = new SubMenuViewHolder(row, host);
                // Each config hook sees a holder once, when it is created, not on each bind.
                config.onSubMenuHolder.invoke(holder);
                return holder;
            }
            MenuItemViewHolder holder = new MenuItemViewHolder(row, host);
            config.onItemHolder.invoke(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuEvent row = rows.get(position);
            if (holder instanceof SubMenuViewHolder) {
                ((SubMenuViewHolder) holder).bind((MenuEvent.SubMenuEvent) row);
            } else {
                ((MenuItemViewHolder) holder).bind((MenuEvent.MenuItemEvent) row, (Drawable) config.drawable.invoke());
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /**
     * How the pop-up looks: the supplier gives the mark of a checked item; the consumers see each
     * page and row holder as it is made.
     */
    public static final class Config {
        public final Function0 drawable;
        /**
         * Each hook starts as a shared instance. The fields can be replaced after construction and
         * are read each time a page or holder is made.
         */
        public Function1 onPage = RecyclerViewConsumer.instance;
        public Function1 onItemHolder = MenuHolderConsumer.instance;
        public Function1 onSubMenuHolder = HolderConsumer.instance;

        public Config(Function0 drawable) {
            this.drawable = drawable;
        }
    }
}
