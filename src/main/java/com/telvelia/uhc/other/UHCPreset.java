/*
 * Holds one game configuration as public fields with defaults: team size, border sizes and
 * timings, PvP and invulnerability delays, slots, ore limits, scenarios, starting equipment and
 * death drops.
 */
package com.telvelia.uhc.other;

import java.util.ArrayList;
import java.util.List;

public class UHCPreset
{
	public String presetName;
	public int presetId = 0;
	public int teamSize = 1;
	public int defaultBorderSize = 1000;
	public int smallBorderSize = 150;
	public int borderTime = 1800;
	public int borderShrinkTime = 600;
	public int invulnerabilityTime = 20;
	public int pvpTime = 600;
	public int currentSlots = 50;
	public String displayName = "UHC";
	
	public boolean absorptionEnabled = true;
	public int appleDropRate = 1;
	
	public boolean diamondLimitEnabled = false;
	public int diamondLimit = 10;
	
	public boolean goldLimitEnabled = false;
	public int goldLimit = 20;
	
	public List<UHCScenario> scenarios = new ArrayList<UHCScenario>();
	public List<UHCItem> startingEquipment = new ArrayList<UHCItem>();
	public List<UHCItem> deathDrops = new ArrayList<UHCItem>();
	
	public UHCPreset(String name)
	{
		this.presetName = name;
		// A name like "preset3" gives presetId 3 from the text after the six-letter prefix. Other
		// names keep id 0, and a non-numeric suffix makes parseInt throw NumberFormatException.
		if(this.presetName.startsWith("preset"))
		{
			this.presetId = Integer.parseInt(this.presetName.substring(6));
		}
	}
}
