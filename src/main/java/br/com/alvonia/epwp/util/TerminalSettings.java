/*
 * Keeps the last accepted settings for two slots and reloads every AID only when a pass over both
 * slots brings a change. Callers must update slot 0 before slot 1: slot 0 clears the changed flag
 * and slot 1 triggers the reload.
 */
package br.com.alvonia.epwp.util;

import android.content.Context;
import android.util.Log;

import br.com.alvonia.epwp.Defines;

import sdk4.wangpos.libemvbinder.EmvCore;

public class TerminalSettings implements Defines {
	private static final String logTag = ""+"TerminalSettings";
	
	private static TSData[] settings = new TSData[2];
	private static boolean changed = false;

	public static void update(int i, byte[] ts, Context context, EmvCore emv) {
		TSData stts = TSData.parseTS(ts);
		try {
			if (i==0) {
				changed = false;
			}
			
			// settings that cannot be parsed leave the installed ones in place
			if (stts != null && !stts.equals(settings[i])) {
				settings[i] = stts;
				changed = true;
			}
			
			if (i>0) {
				if (changed && settings[0] != null && settings[1] != null) {
					Log.i(logTag, "[addAID] TS is different from previous one.");
					// Needs both slots, since all AIDs are deleted and both slots' applications
					// are re-added, slot 0 first.
					emv.delAllAID();
					TSData.setSettings(settings[0], context, emv);
					TSData.setSettings(settings[1], context, emv);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	

}
