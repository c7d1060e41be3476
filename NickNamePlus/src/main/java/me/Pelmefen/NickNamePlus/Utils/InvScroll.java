/*
 * Lays out a list of names as name tags in 54-slot chest inventories, 45 per page in list order,
 * and returns the pages in a one-entry map keyed by the given player.
 */
package me.Pelmefen.NickNamePlus.Utils;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InvScroll implements Listener {
	
	public static HashMap<Player, Inventory[] > getScrollInv(List<String> names, Player p){
		
		HashMap<Player, Inventory[] > result = new HashMap<Player, Inventory[]>();
		
		// The page count rounds up: 100 names give ceil(100/45) = 3 pages, with 10 tags on the
		// third; an empty list gives an empty array.
		int invs = (int) Math.ceil(names.size() / 45D);
		
		Inventory[] resultInvs = new Inventory[invs];
		
		// Slots 45-53 stay empty on every page.
		for (int i=0; i<invs; i++){
			Inventory inv = Bukkit.createInventory(null, 54);
			// at most 45 name tags per page, stopping at the end of the list
			for (int j=0; j<45 && i*45 + j < names.size(); j++){
				ItemStack item = new ItemStack(Material.NAME_TAG);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(names.get(i*45 + j));
				item.setAmount(1);
				item.setItemMeta(meta);
				inv.setItem(j, item);
			}
			resultInvs[i] = inv;
		}
		
		result.put(p, resultInvs);
		return result;
		
	}

}
