/*
 * Persists the sound setting in a record store, with record 1 holding the value as text. The
 * constructor seeds that record with "1" when the store has never had a record. readRecord returns
 * record 1, and updateRecord overwrites the record with the given id.
 */
import javax.microedition.rms.RecordStore;

public class SettingsStore {
    private RecordStore store;
    private String storeName;

    public SettingsStore() {
        this.storeName = "gunmaster";
        try {
            this.store = RecordStore.openRecordStore(this.storeName, true);
            // Record IDs start at 1, so a next ID below 2 means nothing was ever added, and the
            // default becomes record 1.
            if (this.store.getNextRecordID() < 2)
                appendRecord("sound","1");
        }
        catch (Exception re)
        {
            re.printStackTrace();
        }
    }
    
    public void appendRecord(String name, String value)
    {
        byte[] b = value.getBytes();
        try
        {
            this.store.addRecord(b, 0, b.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void updateRecord(String name, String value, int id)
    {

        byte[] b = value.getBytes();
        try {
            this.store.setRecord(id, b, 0, b.length);
            
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public String readRecord()        {
        String val = "";
        try {
            byte[] b = this.store.getRecord(1); 
            val = new String(b);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }
}
