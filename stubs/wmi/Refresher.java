// Part of the stand-in for the Windows WMI service: objects and sets read again on request (SWbemRefresher, SWbemRefreshableItem).
package wmi;

import com.compose.oleja.COMException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds refreshable items numbered from 1 in the order they were added; Refresh re-reads each
 * single object through Refresh_ and replaces each set's contents with a fresh deep enumeration of
 * its class.
 */
public class Refresher {
    private final List<Item> items = new ArrayList<Item>();
    private int lastIndex;
    /**
     * Stored and returned only, since Refresh never reads it, unlike SWbemRefresher, which
     * reconnects a lost connection when this is true.
     */
    private boolean autoReconnect = true;

    public synchronized Iterator get_NewEnum() {
        return new ArrayList<Item>(items).iterator();
    }

    public synchronized Item Item(int index) throws COMException {
        for (Item item : items) {
            if (item.index == index) {
                return item;
            }
        }
        throw Cim.fail(Cim.wbemErrNotFound, "Item", index);
    }

    public synchronized int getCount() {
        return items.size();
    }

    public synchronized Item Add(Services services, String path, int flags, Object context) throws COMException {
        return add(new Item(this, services.Get(path, flags, context), null, null, null));
    }

    public synchronized Item AddEnum(Services services, String className, int flags, Object context) throws COMException {
        return add(new Item(this, null, services.InstancesOf(className, 0, context), services, className));
    }

    private Item add(Item item) {
        item.index = ++lastIndex;
        items.add(item);
        return item;
    }

    public synchronized void Remove(int index, int flags) throws COMException {
        items.remove(Item(index));
    }

    public synchronized void DeleteAll() {
        items.clear();
    }

    public synchronized void Refresh(int flags) throws COMException {
        for (Item item : items) {
            if (item.object != null) {
                item.object.Refresh_(0, null);
            } else {
                List<WObject> now = item.services.ns.instances(item.className, true, "Refresh");
                item.set.items.clear();
                item.set.items.addAll(now);
            }
        }
    }

    public boolean getAutoReconnect() {
        return autoReconnect;
    }

    public void setAutoReconnect(boolean v) {
        autoReconnect = v;
    }

    public static class Item {
        private final Refresher refresher;
        int index;
        final WObject object;
        final ObjectSet set;
        final Services services;
        final String className;

        Item(Refresher refresher, WObject object, ObjectSet set, Services services, String className) {
            this.refresher = refresher;
            this.object = object;
            this.set = set;
            this.services = services;
            this.className = className;
        }

        public int getIndex() {
            return index;
        }

        public Refresher getRefresher() {
            return refresher;
        }

        public boolean getIsSet() {
            return set != null;
        }

        public WObject getObject() {
            return object;
        }

        public ObjectSet getObjectSet() {
            return set;
        }

        public void Remove(int flags) throws COMException {
            refresher.Remove(index, flags);
        }
    }
}
