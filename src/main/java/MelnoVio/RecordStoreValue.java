package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one value a name, in a record store of that name.
 */
class RecordStoreValue {

	/**
	 * The value last saved under name, or "" when there is none.
	 */
	static String Get(String name) {
		String value = "";
		// Any storage error also gives "".
		try {
			// Opening with create set, so a Get on a new name leaves an empty store behind.
			RecordStore rs = RecordStore.openRecordStore(name, true);
			if (rs.getNumRecords() > 0) {
				// Record ids start at 1, so this is the first record added.
				value = new String(rs.getRecord(1));
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
		return value;
	}

	static void Set(String name, String value) {
		try {
			RecordStore rs = RecordStore.openRecordStore(name, true);
			byte[] data = value.getBytes();
			// Rewrites record 1, so repeated saves keep a single record.
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
