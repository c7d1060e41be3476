package me.Pelmefen.NickNamePlus;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Runs while the plugin object is constructed and turns each backslash-ampersand pair into a
	 * section sign, so "\&cNo access" becomes "§cNo access".
	 */
	public String error02 = getConfig().getString("errors.error02").replace("\\&", "§");

	@EventHandler
	public void onNick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// 18 slots make two rows of nine, indexed 0 to 17.
		final Inventory inv = Bukkit.createInventory(null, 18, getConfig().getString("nick.GUI.DisplayName"));
        // ItemType must be an exact Material name, such as NAME_TAG.
        final ItemStack item = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.ChangeNick.ItemType")));
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(getConfig().getString("nick.GUI.Items.ChangeNick.DisplayName"));
        // Count and Damage are stored as text and parsed here, so a non-numeric value throws
        // NumberFormatException, and Damage must also fit in a short.
        item.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.ChangeNick.Count")));
		item.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.ChangeNick.Damage")));
        item.setItemMeta(meta);
        inv.setItem(0, item);
        
        final ItemStack item1 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.ChangeColor.ItemType")));
        final ItemMeta meta1 = item1.getItemMeta();
        meta1.setDisplayName(getConfig().getString("nick.GUI.Items.ChangeColor.DisplayName"));
        item1.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.ChangeColor.Count")));
        item1.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.ChangeColor.Damage")));
        item1.setItemMeta(meta1);
        inv.setItem(2, item1);
        
        final ItemStack item2 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.NickOptions.ItemType")));
        final ItemMeta meta2 = item2.getItemMeta();
        meta2.setDisplayName(getConfig().getString("nick.GUI.Items.NickOptions.DisplayName"));
        item2.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.NickOptions.Count")));
        item2.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.NickOptions.Damage")));
        item2.setItemMeta(meta2);
        inv.setItem(4, item2);
        
        final ItemStack item3 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.Exit.ItemType")));
        final ItemMeta meta3 = item3.getItemMeta();
        meta3.setDisplayName(getConfig().getString("nick.GUI.Items.Exit.DisplayName"));
        item3.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.Exit.Count")));
        item3.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.Exit.Damage")));
        item3.setItemMeta(meta3);
        inv.setItem(8, item3);
        
        final ItemStack item4 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.Anvil.ItemType")));
        final ItemMeta meta4 = item4.getItemMeta();
        meta4.setDisplayName(getConfig().getString("nick.GUI.Items.Anvil.DisplayName"));
        item4.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.Anvil.Count")));
        item4.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.Anvil.Damage")));
        item4.setItemMeta(meta4);
        inv.setItem(6, item4);
        
        final ItemStack item5 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.Keyboard.ItemType")));
        final ItemMeta meta5 = item5.getItemMeta();
        meta5.setDisplayName(getConfig().getString("nick.GUI.Items.Keyboard.DisplayName"));
        item5.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.Keyboard.Count")));
        item5.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.Keyboard.Damage")));
        item5.setItemMeta(meta5);
        // Slot 13 is the fifth column of the second row; the other items all sit in the first row.
        inv.setItem(13, item5);

        // Right-clicking with the named GUI name tag opens the nick menu
        if((e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && 
      		  p.getItemInHand().getType().equals(Material.NAME_TAG) && "NickNamePlus GUI".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
      	  // The name tag's display name must match without colour codes, ignoring case. Only then
      	  // does the permission decide between the menu and error02.
      	  if(p.hasPermission("NNP.nick.GUI")){
      		  p.openInventory(inv);
      	  }else{
      		  p.sendMessage(error02);
      	  }
        
        
	
	}
	
	}
}
