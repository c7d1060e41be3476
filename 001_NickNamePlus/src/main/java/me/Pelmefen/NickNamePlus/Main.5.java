package me.Pelmefen.NickNamePlus;

import me.Pelmefen.NickNamePlus.Utils.ChangeName;
import org.apache.commons.lang3.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class that also listens for inventory clicks. Per-player state lives in the plugin
 * config under nick.<uuid>: the name and the option flags. Each change is written with saveConfig
 * right after it is made.
 */
public class Main extends JavaPlugin implements Listener {

	/**
	 * Read once when the plugin object is built, so later config edits do not reach this field.
	 * The literal "\\&" is a backslash followed by an ampersand, so the config writes "\&"
	 * wherever '§' should appear. If the key is absent, getString returns null and replace throws,
	 * so the plugin object cannot be created.
	 */
	public String	error04 			= this.getConfig().getString("errors.error04").replace("\\&","§");
	/**
	 * Same one-time read and "\&" rule as error04; it leads the chat messages this class sends.
	 */
	public String 	prefixbt 			= this.getConfig().getString("config.prefixfu").replace("\\&","§");

	// Handles clicks in the nickname GUIs: opening the rename, option and colour menus,
	// toggling options and applying colour and format changes to the player's display name.
	@EventHandler
	public void onKlick(InventoryClickEvent e) {
		// Everything runs inside this try, and the catch at the end discards any exception. A
		// missing config key, a non-numeric Count or Damage, an unknown material name, or a slot
		// without the expected item or meta all end the click silently. Steps done before the
		// throw stay done, such as cancelling the click, a name change or a config save.
		try {
		// The branches below are plain ifs, not else-ifs, so each click is tested against all of
		// them. e.getInventory() keeps referring to the menu that was clicked even after a branch
		// opens another one, so the new menu's branches do not fire on the same click.
		Player p = (Player) e.getWhoClicked();

		// e.getInventory() is the top inventory of the open view, so this skips clicks while only
		// the player's own or the creative inventory is open. Past this point every menu is
		// recognised by its title alone, matched without regard to case, so the start, rename,
		// options and colour menu titles in the config must all differ.
		if (e.getInventory().getType() != InventoryType.CREATIVE && e.getInventory().getType() != InventoryType.PLAYER) {			//Klick im Inventar des Spielers wird ignoriert

			//->StartMenu->ChangeNick
			if (e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUI.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUI.Items.ChangeNick.DisplayName")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUI.Items.ChangeNick.ItemType"))) && p.hasPermission("NNP.nick.set")) {
				// Cancelling keeps the start menu's button from being taken out of the menu.
				e.setCancelled(true);
				// The rename menu is a five-slot hopper: fav at 0, the current name at 2, exit at
				// 4.
				Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER,getConfig().getString("nick.GUIRename.DisplayName")); //Neu erzeugtes Inventar wird gefuellt

				ItemStack CurName = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIRename.Items.Enter.ItemType")));
					ItemMeta CurMeta = CurName.getItemMeta();
					// The Enter branch finds this item by comparing its name with the player's
					// display name, so this label is what ties the two menus together.
					CurMeta.setDisplayName(p.getDisplayName()); //Der Spieler Name wird erkannt
					CurName.setItemMeta(CurMeta); 	//Der Itemmeta wird auf das neue Item generiert
					CurName.setAmount(1); //Die Anzahl wird festgelegt
					inv.setItem(2, CurName); //Das neue Item wird in das Inventar geschrieben

					ItemStack exit = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIRename.Items.Exit.ItemType"))); //Neues Item erzeugt
					ItemMeta exitMeta = CurName.getItemMeta();
					exitMeta.setDisplayName(getConfig().getString("nick.GUIRename.Items.Exit.DisplayName"));
					// Count and Damage are stored as strings and parsed here. Count must be an int
					// and Damage must fit a short (-32768 to 32767), or the parse throws and the
					// catch ends the click.
					exit.setAmount(Integer.valueOf((getConfig().getString("nick.GUIRename.Items.Exit.Count"))));
					exit.setDurability(Short.valueOf(getConfig().getString("nick.GUIRename.Items.Exit.Damage")));
					exit.setItemMeta(exitMeta);
					inv.setItem(4, exit);
				p.openInventory(inv); //Inventar wird geoeffnet

				ItemStack fav = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIRename.Items.fav.ItemType")));
					ItemMeta favMeta = CurName.getItemMeta();
					favMeta.setDisplayName(getConfig().getString("nick.GUIRename.Items.fav.DisplayName"));
					fav.setAmount(Integer.valueOf((getConfig().getString("nick.GUIRename.Items.fav.Count"))));
					fav.setDurability(Short.valueOf(getConfig().getString("nick.GUIRename.Items.fav.Damage")));
					fav.setItemMeta(favMeta);
					inv.setItem(0, fav);
				p.openInventory(inv); //Inventar wird geoeffnet
			}

			//->StartMenu->Rename->Enter
			if (e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIRename.DisplayName")) && e.getInventory().getType().equals(InventoryType.HOPPER) && e.getCurrentItem().getItemMeta().getDisplayName().equals(p.getDisplayName())){
					// Entered only in a hopper titled as the rename menu, on the item whose name
					// equals the player's display name exactly, with case counted. That is the
					// name item placed at slot 2. The click is not cancelled here, so the server
					// still carries out the slot interaction after this handler.
					e.setCancelled(false);
					// The new name comes from the item the player holds on the cursor, not from
					// the slot clicked. The two-character sequences backslash-ampersand and
					// backslash-underscore become '§' and a space: "\&aMy\_Nick" becomes "§aMy
					// Nick".
					String name = p.getItemOnCursor().getItemMeta().getDisplayName().replace("\\&", "§").replace("\\_", " ");
					ChangeName.newName(p, name);
					p.sendMessage(prefixbt+"§aDu wirst nun als " +"§f" + p.getDisplayName() + " §aangezeigt");
				// One entry per player under nick.<uuid>.name. An existing entry is overwritten
				// with set, a first entry goes in through addDefault, and the file is saved in
				// both cases.
				if (getConfig().contains("nick."+p.getUniqueId().toString()+".name")){
					getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());
					saveConfig();
				}else
					if (!getConfig().contains("nick."+p.getUniqueId().toString()+".name")){
						getConfig().addDefault("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());
					saveConfig();}

				else{
					p.sendMessage(error04);}

				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
				p.getItemOnCursor().setType(Material.AIR); 			//setzt das Item auf dem Cursor um es zu loeschen
			}
			//->StartMenu->Rename->Enter

		//->StartMenu->Options
		if (e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUI.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUI.Items.NickOptions.DisplayName")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUI.Items.NickOptions.ItemType")))&& p.hasPermission("NNP.nick.option")){
			// The options menu has two rows of nine. Each option owns a column: the enabled icon
			// sits in row one (0 to 4) and the disabled icon in row two (9 to 13). The columns are
			// Autonick 0, autoelv 1, Autornj 2, autolistname 3 and Autorn 4. Slots 6, 7, 8, 15, 16
			// and 17 hold the fixed action items.
			Inventory inv = Bukkit.createInventory(null, 18,getConfig().getString("nick.GUIOption.DisplayName"));
			e.setCancelled(true);														//Klick im Ober wird ignoriert
			{//Autonick
			// Options are stored as the string "true". "true".equals also copes with a missing
			// key, so a player with no entry sees the option as off. The enabled icon goes to slot
			// 0 and the disabled one to slot 9 of the same column.
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autonick"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autonick.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autonick.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(0, autonick);
			}else{

				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autonick.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autonick.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(9, autonick);
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//Autonick

			{//AutornJ
			// Autornj uses column 2: slot 2 when on, slot 11 when off.
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autornj"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autornj.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autornj.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(2, autonick);
			}else{
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autornj.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autornj.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(11, autonick);
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//AutornJ

			{//AutornB
			// Autorn uses column 4: slot 4 when on, slot 13 when off.
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autorn"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autorn.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autorn.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(4, autonick);
			}else{
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autorn.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autorn.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(13, autonick);
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//AutornB

			{//AutoElv
			// autoelv uses column 1: slot 1 when on, slot 10 when off.
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autoelv"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autoelv.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autoelv.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(1, autonick);
			}else{
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autoelv.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autoelv.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(10, autonick);
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//AutoElv

			{//autolistname
			// autolistname uses column 3: slot 3 when on, slot 12 when off.
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autolistname"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autolistname.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autolistname.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(3, autonick);
			}else{
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autolistname.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autolistname.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(12, autonick);
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//autolistname

			{//neuer RandomJava Nick
			ItemStack nrjnick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.newrj.ItemType")));	//Neues Item erzeugt
			ItemMeta nrjmeta = nrjnick.getItemMeta();
			nrjmeta.setDisplayName(getConfig().getString("nick.GUIOption.Items.newrj.DisplayName"));
			nrjnick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.newrj.Count"))));
			nrjnick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.newrj.Damage")));
			nrjnick.setItemMeta(nrjmeta);
			inv.setItem(7, nrjnick);
			}

			{//neuer RandomBedrock Nick
			ItemStack nrnick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.newr.ItemType")));	//Neues Item erzeugt
			ItemMeta nrmeta = nrnick.getItemMeta();
			nrmeta.setDisplayName(getConfig().getString("nick.GUIOption.Items.newr.DisplayName"));
			nrnick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.newr.Count"))));
			nrnick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.newr.Damage")));
			nrnick.setItemMeta(nrmeta);
			inv.setItem(16, nrnick);
			}

			{//neuer ElvenNick
			ItemStack elvennick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.newelven.ItemType")));	//Neues Item erzeugt
				ItemMeta elvenmeta = elvennick.getItemMeta();
				elvenmeta.setDisplayName(getConfig().getString("nick.GUIOption.Items.newelven.DisplayName"));
				elvennick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.newelven.Count"))));
				elvennick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.newelven.Damage")));
				elvennick.setItemMeta(elvenmeta);
			inv.setItem(15, elvennick);
			}

			{//Exit Item
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Exit.ItemType")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Exit.DisplayName"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Exit.Count"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Exit.Damage")));
				autonick.setItemMeta(autometa);
			inv.setItem(8, autonick);
			}

			{//Save Item
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Savenames.ItemType")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Savenames.DisplayName"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Savenames.Count"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Savenames.Damage")));
				autonick.setItemMeta(autometa);
			inv.setItem(17, autonick);
			}

			{//new Listname Item
			ItemStack listnamenick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.newlistname.ItemType")));	//Neues Item erzeugt
			ItemMeta listnamemeta = listnamenick.getItemMeta();
			listnamemeta.setDisplayName(getConfig().getString("nick.GUIOption.Items.newlistname.DisplayName"));
			listnamenick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.newlistname.Count"))));
			listnamenick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.newlistname.Damage")));
			listnamenick.setItemMeta(listnamemeta);
			inv.setItem(6, listnamenick);
			}

			// The menu is opened only after every slot is filled, so it never shows half built.
			p.openInventory(inv);
		}
		//->StartMenu->Options

		//->StartMenu->Options->Autonick
		if(e.getSlot()==9 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeFalse")))){
			// Only the disabled icon in row two is handled, so a click here turns an option on and
			// no branch turns one off. Both the clicked item's name and its type must match the
			// DisplayNameFalse and ItemTypeFalse entries.
			e.setCancelled(true);
			// The value is the string "true", matching how the menu reads it back. An existing key
			// is overwritten with set, a missing one goes in through addDefault, and the config is
			// saved either way.
			if (getConfig().contains("nick."+p.getUniqueId()+".autonick"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autonick", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option Autonick wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autonick", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option Autonick wurde aktiviert");
				}

			// The open options menu is edited in place. The enabled icon goes to the top row of
			// the same column and the clicked slot is emptied, so the disabled icon cannot be
			// clicked again in this view.
			Inventory inv = e.getInventory();
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeTrue")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autonick.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autonick.DamageTrue")));
				autonick.setItemMeta(autometa);
			inv.setItem(0, autonick);
			inv.setItem(9, null);
		}
		//->StartMenu->Options->Autonick

		//->StartMenu->Options->AutornJ
		if(e.getRawSlot()==11 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeFalse")))){
			// For slots of the top menu getRawSlot and getSlot give the same number, so the mix of
			// the two across these branches selects the same options-menu slots.
			e.setCancelled(true);
			// Stored as "true" with the same set or addDefault rule as Autonick, then saved.
			if (getConfig().contains("nick."+p.getUniqueId()+".autornj"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autornj", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option RandomautonickJava wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autornj", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option RandomautonickJava wurde aktiviert");
				}

			Inventory inv = e.getInventory();
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeTrue")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autornj.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autornj.DamageTrue")));
				autonick.setItemMeta(autometa);
			inv.setItem(2, autonick);
			inv.setItem(11, null);														//setzt das Items auf den der Cursor klickt um es zu loeschen
		}
		//->StartMenu->Options->AutornJ

		//->StartMenu->Options->Autorn
		if(e.getRawSlot()==13 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeFalse")))){
			e.setCancelled(true);
			// Stored as "true" with the same set or addDefault rule as Autonick, then saved.
			if (getConfig().contains("nick."+p.getUniqueId()+".autorn"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autorn", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option Randomautonick wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autorn", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option Randomautonick wurde aktiviert");
				}

			Inventory inv = e.getInventory();
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeTrue")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autorn.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autorn.DamageTrue")));
				autonick.setItemMeta(autometa);
			inv.setItem(4, autonick);
			inv.setItem(13, null);														//setzt das Items auf den der Cursor klickt um es zu loeschen
		}
		//->StartMenu->Options->Autorn

		//->StartMenu->Options->AutoElv
		if(e.getSlot()==10 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeFalse")))){
			e.setCancelled(true);
			// Stored as "true" with the same set or addDefault rule as Autonick, then saved.
			if (getConfig().contains("nick."+p.getUniqueId()+".autoelv"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autoelv", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option autoelv wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autoelv", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option autoelv wurde aktiviert");
				}

			Inventory inv = e.getInventory();
			ItemStack autoelv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeTrue")));
			ItemMeta autometa = autoelv.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameTrue"));
				autoelv.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autoelv.CountTrue"))));
				autoelv.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autoelv.DamageTrue")));
				autoelv.setItemMeta(autometa);
			inv.setItem(1, autoelv);
			inv.setItem(10, null);														//setzt das Items auf den der Cursor klickt um es zu loeschen
		}
		//->StartMenu->Options->AutoElv

		//->StartMenu->Options->autolistname
		if(e.getSlot()==12 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeFalse")))){
			e.setCancelled(true);
			// Stored as "true" with the same set or addDefault rule as Autonick, then saved.
			if (getConfig().contains("nick."+p.getUniqueId()+".autolistname"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autolistname", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option autolistname wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autolistname", "true");
				saveConfig();
				p.sendMessage(prefixbt+ChatColor.AQUA + "Die option autolistname wurde aktiviert");
				}

			Inventory inv = e.getInventory();
			ItemStack autolistname = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeTrue")));
			ItemMeta autometa = autolistname.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameTrue"));
				autolistname.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autolistname.CountTrue"))));
				autolistname.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autolistname.DamageTrue")));
				autolistname.setItemMeta(autometa);
			inv.setItem(3, autolistname);
			inv.setItem(12, null);														//setzt das Items auf den der Cursor klickt um es zu loeschen
		}
		//->StartMenu->Options->autolistname

		//->StartMenu->Change Namecolor
		if(e.getRawSlot()==2 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUI.DisplayName"))){
            // Raw slot 2 of the start menu opens the colour menu; the item in that slot is not
            // checked. The colour menu has 45 slots: colour icons in 1-3, 5-7, 10-12, 14-16 and
            // 21-23, format icons in 27-29 and 33-34, the reset icon in 35 and a preview of the
            // current name in 40.
            e.setCancelled(true); //Klick im Ober wird ignoriert

//Erstellung von Items
            Inventory inv = Bukkit.createInventory(null, 45,getConfig().getString("nick.GUIChangeColor.DisplayName")); //Neu erzeugtes Inventar wird gefuellt
                { //blue
                        { //blue1
                            // The durability selects which INK_SACK variant is shown; the label
                            // below carries the text and the selected state.
                            ItemStack blue1 = new ItemStack(Material.INK_SACK); //Ein neues Item wird erzeugt
                            ItemMeta blue1m  = blue1.getItemMeta();
                            blue1.setDurability((short)4);  //Die Item Seriennummer wird festgelegt
                            // Both branches below overwrite this name, so error04 never shows on
                            // the icon.
                            blue1m.setDisplayName(error04);
                             // An icon is marked selected when the display name contains its code
                             // anywhere. A name holding several codes can therefore show several
                             // icons as selected at once.
                             if(p.getDisplayName().contains("§1")){
                                        blue1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue1"));
                             }
                             else{
                            blue1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue1"));
                                 }
                            blue1.setItemMeta(blue1m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(1,blue1); //Das neue Item wird in das Inventar geschrieben
                        }
                        { //blue2
                            ItemStack blue2 = new ItemStack(Material.INK_SACK);
                            ItemMeta blue2m  = blue2.getItemMeta();
                            blue2.setDurability((short)6);
                            blue2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§3")){
                                        blue2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue2"));
                             }
                             else{
                            blue2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue2"));
                                 }
                            blue2.setItemMeta(blue2m);
                            inv.setItem(2,blue2);
                        }
                        { //blue3
                            ItemStack blue3 = new ItemStack(Material.INK_SACK);
                            ItemMeta blue3m  = blue3.getItemMeta();
                            blue3.setDurability((short)12);
                            blue3m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§b")){
                                        blue3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue3"));
                             }
                             else{
                            blue3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue3"));
                                 }
                            blue3.setItemMeta(blue3m);
                            inv.setItem(3,blue3);
                        }
                }
                { //green
                        { //green1
                            ItemStack green1 = new ItemStack(Material.INK_SACK);
                            ItemMeta green1m  = green1.getItemMeta();
                            green1.setDurability((short)2);
                            green1m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§2")){
                                        green1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green1"));
                             }
                             else{
                            green1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green1"));
                                 }
                            green1.setItemMeta(green1m);
                            inv.setItem(5,green1);
                        }
                        { //green2
                            ItemStack green2 = new ItemStack(Material.INK_SACK);
                            ItemMeta green2m  = green2.getItemMeta();
                            green2.setDurability((short)10);
                            green2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§a")){
                                        green2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green2"));
                             }
                             else{
                            green2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green2"));
                                 }
                            green2.setItemMeta(green2m);
                            inv.setItem(6,green2);
                        }
                        { //green3
                            ItemStack green3 = new ItemStack(Material.INK_SACK);
                            ItemMeta green3m  = green3.getItemMeta();
                            green3.setDurability((short)15);
                            green3m.setDisplayName(error04);
                             // Every name written by this menu ends in "§f", so one match is
                             // always there. White counts as selected only from two matches:
                             // "§fSteve§f" gives 2 and is marked, "§aSteve§f" gives 1 and is not.
                             int count = StringUtils.countMatches(p.getDisplayName(),"§f");
                                if(count>1){
                                        green3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green3"));
                             }
                             else{
                            green3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green3"));
                                 }
                            green3.setItemMeta(green3m);
                            inv.setItem(7,green3);
                        }
                }
                { //Color
                        { //red1
                            ItemStack red1 = new ItemStack(Material.INK_SACK);
                            ItemMeta red1m  = red1.getItemMeta();
                            red1.setDurability((short)1);
                            red1m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§c")){
                                        red1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red1"));
                             }
                             else{
                            red1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red1"));
                                 }
                            red1.setItemMeta(red1m);
                            inv.setItem(10,red1);
                        }
                        { //red2
                            ItemStack red2 = new ItemStack(Material.INK_SACK);
                            ItemMeta red2m  = red2.getItemMeta();
                            red2.setDurability((short)14);
                            red2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§6")){
                                        red2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red2"));
                             }
                             else{
                            red2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red2"));
                                 }
                            red2.setItemMeta(red2m);
                            inv.setItem(11,red2);
                        }
                        { //red3
                            ItemStack red3 = new ItemStack(Material.INK_SACK);
                            ItemMeta red3m  = red3.getItemMeta();
                            red3.setDurability((short)11);
                            red3m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§e")){
                                        red3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red3"));
                             }
                             else{
                            red3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red3"));
                                 }
                            red3.setItemMeta(red3m);
                            inv.setItem(12,red3);
                        }
                }
                { //Color
                        { //purple1
                            ItemStack purple1 = new ItemStack(Material.REDSTONE);
                            ItemMeta purple1m  = purple1.getItemMeta();
                            purple1.setDurability((short)00);
                            purple1m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§4")){
                                        purple1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple1"));
                             }
                             else{
                            purple1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple1"));
                                 }
                            purple1.setItemMeta(purple1m);
                            inv.setItem(14,purple1);
                        }
                        { //purple2
                            ItemStack purple2 = new ItemStack(Material.INK_SACK);
                            ItemMeta purple2m  = purple2.getItemMeta();
                            purple2.setDurability((short)13);
                            purple2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§5")){
                                        purple2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple2"));
                             }
                             else{
                            purple2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple2"));
                                 }
                            purple2.setItemMeta(purple2m);
                            inv.setItem(15,purple2);
                        }
                        { //purple3
                            ItemStack purple3 = new ItemStack(Material.INK_SACK);
                            ItemMeta purple3m  = purple3.getItemMeta();
                            purple3.setDurability((short)9);
                            purple3m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§d")){
                                        purple3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple3"));
                             }
                             else{
                            purple3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple3"));
                                 }
                            purple3.setItemMeta(purple3m);
                            inv.setItem(16,purple3);
                        }
                }
                { //Color
                        { //gray1
                            ItemStack gray1 = new ItemStack(Material.INK_SACK);
                            ItemMeta gray1m  = gray1.getItemMeta();
                            gray1.setDurability((short)00);
                            gray1m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§0")){
                                        gray1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray1"));
                             }
                             else{
                            gray1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray1"));
                                 }
                            gray1.setItemMeta(gray1m);
                            inv.setItem(21,gray1);
                        }
                        { //gray2
                            ItemStack gray2 = new ItemStack(Material.INK_SACK);
                            ItemMeta gray2m  = gray2.getItemMeta();
                            gray2.setDurability((short)8);
                            gray2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§8")){
                                        gray2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray2"));
                             }
                             else{
                            gray2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray2"));
                                 }
                            gray2.setItemMeta(gray2m);
                            inv.setItem(22,gray2);
                        }
                        { //gray3
                            ItemStack gray3 = new ItemStack(Material.INK_SACK);
                            ItemMeta gray3m  = gray3.getItemMeta();
                            gray3.setDurability((short)7);
                            gray3m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§7")){
                                        gray3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray3"));
                             }
                             else{
                            gray3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray3"));
                                 }
                            gray3.setItemMeta(gray3m);
                            inv.setItem(23,gray3);
                        }
                }
                { //Effekt Links
                            // All format icons share the material from ItemTypeEffects; only the
                            // label shows whether the format is in the name.
                            ItemStack formatL1aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects"))); //Ein neues Item wird erzeugt
                            ItemMeta formatL1m  = formatL1aktiv.getItemMeta();
                            formatL1aktiv.setDurability((short) 0 ); //Die Item Seriennummer wird festgelegt
                            formatL1m.setDisplayName(error04);
                            if (p.getDisplayName().contains("§l")){
                                formatL1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL1"));
                            }
                            else {
                            formatL1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL1"));
                            }
                            formatL1aktiv.setItemMeta(formatL1m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(27,formatL1aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt Links2
                            ItemStack formatL2aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatL2m  = formatL2aktiv.getItemMeta();
                            formatL2aktiv.setDurability((short) 0 );
                            formatL2m.setDisplayName(error04);
                            if (p.getDisplayName().contains("§o")){
                                formatL2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL2"));
                            }
                            else{
                            formatL2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL2"));
                            }
                            formatL2aktiv.setItemMeta(formatL2m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(28,formatL2aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt Links3
                            ItemStack formatL3aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatL3m  = formatL3aktiv.getItemMeta();
                            formatL3aktiv.setDurability((short) 0 );
                            formatL3m.setDisplayName(error04);
                            if (p.getDisplayName().contains("§k")){
                                formatL3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL3"));
                            }
                            else{
                            formatL3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL3"));
                            }
                            formatL3aktiv.setItemMeta(formatL3m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(29,formatL3aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt rechts1
                            ItemStack formatR1aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatR1m  = formatR1aktiv.getItemMeta();
                            formatR1aktiv.setDurability((short) 0 );
                            formatR1m.setDisplayName(error04);
                            if (p.getDisplayName().contains("§m")){
                                formatR1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatR1"));
                            }
                            else{
                            formatR1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatR1"));
                            }
                            formatR1aktiv.setItemMeta(formatR1m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(33,formatR1aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt rechts2
                            ItemStack formatR2aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatR2m  = formatR2aktiv.getItemMeta();
                            formatR2aktiv.setDurability((short) 0 );
                            formatR2m.setDisplayName(error04);
                            if (p.getDisplayName().contains("§n")){
                                formatR2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatR2"));
                            }
                            else{
                            formatR2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatR2"));
                            }
                            formatR2aktiv.setItemMeta(formatR2m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(34,formatR2aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt rechts3
                            ItemStack formatR3aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatR3m  = formatR3aktiv.getItemMeta();
                            formatR3aktiv.setDurability((short) 0 );
                            formatR3m.setDisplayName(error04);
                                // The reset icon has no selected state; its label is always
                                // formatR3Color followed by formatR3.
                                formatR3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.formatR3Color")+getConfig().getString("nick.GUIChangeColor.Items.formatR3"));
                            formatR3aktiv.setItemMeta(formatR3m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(35,formatR3aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Name
                            ItemStack name = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta namem  = name.getItemMeta();
                            name.setDurability((short) 0 );
                            namem.setDisplayName(error04);
                            // Slot 40 previews the current display name with its codes; the case
                            // branches relabel it after each change.
                            namem.setDisplayName(p.getDisplayName());
                            name.setItemMeta(namem); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(40,name); //Das neue Item wird in das Inventar geschrieben
                }
                p.openInventory(inv); //Inventar wird geoeffnet
		}
		//->StartMenu->Change Namecolor

		//->StartMenu->Change Namecolor cases
                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==1){
                                // Each colour slot maps to one code: 1 §1, 2 §3, 3 §b, 5 §2, 6 §a,
                                // 7 §f, 10 §c, 11 §6, 12 §e, 14 §4, 15 §5, 16 §d, 21 §0, 22 §8, 23
                                // §7. Each branch's icon check tests the same code it writes.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                // stripColor removes every code, so choosing a colour also drops
                                // any bold, italic or other format added from the lower rows. The
                                // result is always one colour code, the plain name and a trailing
                                // "§f", the shape the format slots rely on when they count codes.
                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Example: "§6§lSteve§f" strips to "Steve" and becomes
                                // "§1Steve§f".
                                String newname = "§1"+ name +"§f";
                                ChangeName.newName(p, newname);
                                // The saved value is read back from the player after newName, so
                                // it holds whatever display name that call left, codes included.
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                        //Erstellung von Items
                        Inventory inv = e.getInventory();
                        // Slot 40 must hold an item, which the colour menu places when it opens.
                        // It is relabelled with the new name so the preview follows each change.
                        ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                        meta.setDisplayName(p.getDisplayName());
                        inv.getItem(40).setItemMeta(meta);

                                { //blue1
                                    // Only the clicked colour's icon is rebuilt. The icon of a
                                    // colour selected before keeps its marked label until the menu
                                    // is opened again.
                                    ItemStack blue1 = new ItemStack(Material.INK_SACK); //Ein neues Item wird erzeugt
                                    ItemMeta blue1m  = blue1.getItemMeta();
                                    blue1.setDurability((short)4);  //Die Item Seriennummer wird festgelegt
                                    blue1m.setDisplayName(error04);
                                     if(p.getDisplayName().contains("§1")){
                                                blue1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue1"));
                                     }
                                     else{
                                    blue1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue1"));
                                         }
                                    blue1.setItemMeta(blue1m); //Der Itemmeta wird auf das neue Item generiert
                                    inv.setItem(1,blue1); //Das neue Item wird in das Inventar geschrieben
                                }
                }
                // This line sits outside the slot 1 branch, so it runs for every click that
                // reaches this point, whatever the menu or slot.
                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==2){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§3Name§f".
                                String newname = "§3"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                        //Erstellung von Items
                        Inventory inv = e.getInventory();
                        ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                        meta.setDisplayName(p.getDisplayName());
                        inv.getItem(40).setItemMeta(meta);

                                { //blue2
                                    ItemStack blue2 = new ItemStack(Material.INK_SACK);
                                    ItemMeta blue2m  = blue2.getItemMeta();
                                    blue2.setDurability((short)6);
                                    blue2m.setDisplayName(error04);
                                    if(p.getDisplayName().contains("§3")){
                                            blue2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue2"));
                                            }
                                            else{
                                                blue2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue2"));
                                                }
                                    blue2.setItemMeta(blue2m);
                                    inv.setItem(2,blue2);
                                }
                }
                // Like the line after the slot 1 branch, this runs for every click that reaches
                // it, not only slot 2.
                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==3){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§bName§f".
                                String newname = "§b"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                        //Erstellung von Items
                        Inventory inv = e.getInventory();
                        ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                        meta.setDisplayName(p.getDisplayName());
                        inv.getItem(40).setItemMeta(meta);

                                    { //blue3
                                        ItemStack blue3 = new ItemStack(Material.INK_SACK);
                                        ItemMeta blue3m  = blue3.getItemMeta();
                                        blue3.setDurability((short)12);
                                        blue3m.setDisplayName(error04);
                                             if(p.getDisplayName().contains("§b")){
                                                    blue3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue3"));
                                         }
                                         else{
                                        blue3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue3"));
                                             }
                                        blue3.setItemMeta(blue3m);
                                        inv.setItem(3,blue3);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==5){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§2Name§f".
                                String newname = "§2"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                            { //green1
                                ItemStack green1 = new ItemStack(Material.INK_SACK);
                                ItemMeta green1m  = green1.getItemMeta();
                                green1.setDurability((short)2);
                                green1m.setDisplayName(error04);
                                 if(p.getDisplayName().contains("§2")){
                                            green1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green1"));
                                 }
                                 else{
                                green1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green1"));
                                     }
                                green1.setItemMeta(green1m);
                                inv.setItem(5,green1);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==6){
                            e.setCancelled(true); //Klick im Ober wird ignoriert

                            String name = ChatColor.stripColor(p.getDisplayName());
                            // Same rule as slot 1: earlier codes go, giving "§aName§f".
                            String newname = "§a"+ name +"§f";
                            ChangeName.newName(p, newname);
                            getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                            saveConfig();

                        //Erstellung von Items
                        Inventory inv = e.getInventory();
                        ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                        meta.setDisplayName(p.getDisplayName());
                        inv.getItem(40).setItemMeta(meta);

                            { //green2
                                ItemStack green2 = new ItemStack(Material.INK_SACK);
                                ItemMeta green2m  = green2.getItemMeta();
                                green2.setDurability((short)10);
                                green2m.setDisplayName(error04);
                                 if(p.getDisplayName().contains("§a")){
                                            green2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green2"));
                                 }
                                 else{
                                green2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green2"));
                                     }
                                green2.setItemMeta(green2m);
                                inv.setItem(6,green2);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==7){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // White is written as "§fName§f", which is the two-match case the
                                // white icon looks for.
                                String newname = "§f"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                            { //green3
                                ItemStack green3 = new ItemStack(Material.INK_SACK);
                                ItemMeta green3m  = green3.getItemMeta();
                                green3.setDurability((short)15);
                                green3m.setDisplayName(error04);
                                 // Same two-match rule as when the menu opens. After this click
                                 // the name is "§fName§f", so the count is 2 and the icon shows
                                 // selected.
                                 int count = StringUtils.countMatches(p.getDisplayName(),"§f");
                                    if(count>1){
                                            green3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green3"));
                                 }
                                 else{
                                green3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green3"));
                                     }
                                green3.setItemMeta(green3m);
                                inv.setItem(7,green3);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==10){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§cName§f".
                                String newname = "§c"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                            { //red1
                                ItemStack red1 = new ItemStack(Material.INK_SACK);
                                ItemMeta red1m  = red1.getItemMeta();
                                red1.setDurability((short)1);
                                red1m.setDisplayName(error04);
                                 if(p.getDisplayName().contains("§c")){
                                            red1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red1"));
                                 }
                                 else{
                                red1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red1"));
                                     }
                                red1.setItemMeta(red1m);
                                inv.setItem(10,red1);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==11){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§6Name§f".
                                String newname = "§6"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                                    { //red2
                                        ItemStack red2 = new ItemStack(Material.INK_SACK);
                                        ItemMeta red2m  = red2.getItemMeta();
                                        red2.setDurability((short)14);
                                        red2m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§6")){
                                                    red2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red2"));
                                         }
                                         else{
                                        red2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red2"));
                                             }
                                        red2.setItemMeta(red2m);
                                        inv.setItem(11,red2);
                                    }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==12){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§eName§f".
                                String newname = "§e"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                    { //red3
                                        ItemStack red3 = new ItemStack(Material.INK_SACK);
                                        ItemMeta red3m  = red3.getItemMeta();
                                        red3.setDurability((short)11);
                                        red3m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§e")){
                                                    red3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red3"));
                                         }
                                         else{
                                        red3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red3"));
                                             }
                                        red3.setItemMeta(red3m);
                                        inv.setItem(12,red3);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==14){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§4Name§f".
                                String newname = "§4"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                                { //purple1
                                    ItemStack purple1 = new ItemStack(Material.REDSTONE);
                                    ItemMeta purple1m  = purple1.getItemMeta();
                                    purple1.setDurability((short)00);
                                    purple1m.setDisplayName(error04);
                                     if(p.getDisplayName().contains("§4")){
                                                purple1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple1"));
                                     }
                                     else{
                                    purple1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple1"));
                                         }
                                    purple1.setItemMeta(purple1m);
                                    inv.setItem(14,purple1);
                                }
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==15){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§5Name§f".
                                String newname = "§5"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                    { //purple2
                                        ItemStack purple2 = new ItemStack(Material.INK_SACK);
                                        ItemMeta purple2m  = purple2.getItemMeta();
                                        purple2.setDurability((short)13);
                                        purple2m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§5")){
                                                    purple2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple2"));
                                         }
                                         else{
                                        purple2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple2"));
                                             }
                                        purple2.setItemMeta(purple2m);
                                        inv.setItem(15,purple2);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==16){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§dName§f".
                                String newname = "§d"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                    { //purple3
                                        ItemStack purple3 = new ItemStack(Material.INK_SACK);
                                        ItemMeta purple3m  = purple3.getItemMeta();
                                        purple3.setDurability((short)9);
                                        purple3m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§d")){
                                                    purple3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple3"));
                                         }
                                         else{
                                        purple3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple3"));
                                             }
                                        purple3.setItemMeta(purple3m);
                                        inv.setItem(16,purple3);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==21){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§0Name§f".
                                String newname = "§0"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                { //gray1
                                    ItemStack gray1 = new ItemStack(Material.INK_SACK);
                                    ItemMeta gray1m  = gray1.getItemMeta();
                                    gray1.setDurability((short)00);
                                    gray1m.setDisplayName(error04);
                                     if(p.getDisplayName().contains("§0")){
                                                gray1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray1"));
                                     }
                                     else{
                                    gray1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray1"));
                                         }
                                    gray1.setItemMeta(gray1m);
                                    inv.setItem(21,gray1);
                                }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==22){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§8Name§f".
                                String newname = "§8"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                    { //gray2
                                        ItemStack gray2 = new ItemStack(Material.INK_SACK);
                                        ItemMeta gray2m  = gray2.getItemMeta();
                                        gray2.setDurability((short)8);
                                        gray2m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§8")){
                                                    gray2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray2"));
                                         }
                                         else{
                                        gray2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray2"));
                                             }
                                        gray2.setItemMeta(gray2m);
                                        inv.setItem(22,gray2);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==23){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                // Same rule as slot 1: earlier codes go, giving "§7Name§f".
                                String newname = "§7"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                            { //gray3
                                ItemStack gray3 = new ItemStack(Material.INK_SACK);
                                ItemMeta gray3m  = gray3.getItemMeta();
                                gray3.setDurability((short)7);
                                gray3m.setDisplayName(error04);
                                 if(p.getDisplayName().contains("§7")){
                                            gray3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray3"));
                                 }
                                 else{
                                gray3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray3"));
                                     }
                                gray3.setItemMeta(gray3m);
                                inv.setItem(23,gray3);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==27){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                // Formats are only ever added here. If the name already holds the
                                // code, the name and the config stay as they are and only the icon
                                // and slot 40 are redrawn. A single format is removed only by the
                                // colour and reset slots, which strip all codes.
                                if(!p.getDisplayName().contains("§l")){

                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // keep the existing colour codes in front of the name
                                        int count = StringUtils.countMatches(p.getDisplayName(),"§");
                                                                // The prefix length assumes the display name is made
                                                                // of codes, then the plain name, then exactly one
                                                                // trailing code. That is the shape every branch of
                                                                // this menu writes. Each code is two characters, so
                                                                // every code but the last gives the prefix:
                                                                // "§1Steve§f" has 2 '§', (2-1)*2 = 2, prefix "§1",
                                                                // new name "§1§lSteve§f".
                                                                count = count -1;
                                                                count = count * 2;
                                                                // With a second format already applied the prefix
                                                                // grows: "§1§lSteve§f" has 3 '§', (3-1)*2 = 4,
                                                                // prefix "§1§l". A name with no '§' gives (0-1)*2 =
                                                                // -2, substring throws, and the catch ends the click
                                                                // before the name is touched.
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        String newname = prefix +"§l"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        // Saved only when a format was added; a repeated click
                                        // writes nothing.
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                // Icon and label come from the same keys as when the menu opens,
                                // so the redrawn icon matches a freshly built one.
                                ItemStack formatL1aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects"))); //Ein neues Item wird erzeugt
                                ItemMeta formatL1m  = formatL1aktiv.getItemMeta();
                                formatL1aktiv.setDurability((short) 0 ); //Die Item Seriennummer wird festgelegt
                                formatL1m.setDisplayName(error04);

                                if (p.getDisplayName().contains("§l")){
                                    formatL1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL1"));
                                }
                                else{
                                formatL1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL1"));
                                }

                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                // The icon is put back as a new item in slot 27; slot 40 was
                                // already relabelled above.
                                formatL1aktiv.setItemMeta(formatL1m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(27,formatL1aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==28){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                // As with bold, a second click leaves the name and config
                                // unchanged; only the icon and slot 40 are redrawn.
                                if(!p.getDisplayName().contains("§o")){

                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // Same prefix rule as the bold slot: the count of '§' less
                                        // one, times two, keeps every code but the trailing one.
                                        // For example, "§aSteve§f" gives 2 and keeps "§a" before
                                        // the new "§o".
                                        int count = StringUtils.countMatches(p.getDisplayName(),"§");
                                                                count = count -1;
                                                                count = count * 2;
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        String newname = prefix +"§o"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();

                                ItemStack formatL2aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatL2m  = formatL2aktiv.getItemMeta();
                                formatL2aktiv.setDurability((short) 0 );
                                formatL2m.setDisplayName(error04);

                                if (p.getDisplayName().contains("§o")){
                                    formatL2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL2"));
                                }
                                else{
                                formatL2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL2"));
                                }
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                formatL2aktiv.setItemMeta(formatL2m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(28,formatL2aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==29){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                // As with bold, a second click leaves the name and config
                                // unchanged; only the icon and slot 40 are redrawn.
                                if(!p.getDisplayName().contains("§k")){

                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // Same prefix rule as the bold slot; the new code goes
                                        // after the kept codes and before the plain name.
                                        int count = StringUtils.countMatches(p.getDisplayName(),"§");
                                                                count = count -1;
                                                                count = count * 2;
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        String newname = prefix +"§k"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();

                                ItemStack formatL3aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatL3m  = formatL3aktiv.getItemMeta();
                                formatL3aktiv.setDurability((short) 0 );
                                formatL3m.setDisplayName(error04);

                                if (p.getDisplayName().contains("§k")){
                                    formatL3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL3"));
                                }
                                else{
                                formatL3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL3"));
                                }
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                formatL3aktiv.setItemMeta(formatL3m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(29,formatL3aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==33){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                // As with bold, a second click leaves the name and config
                                // unchanged; only the icon and slot 40 are redrawn.
                                if(!p.getDisplayName().contains("§m")){

                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // Same prefix rule as the bold slot; "§c§lSteve§f" gives
                                        // (3-1)*2 = 4 and keeps "§c§l" before the new "§m".
                                        int count = StringUtils.countMatches(p.getDisplayName(),"§");
                                                                count = count -1;
                                                                count = count * 2;
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        String newname = prefix +"§m"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();

                                ItemStack formatR1aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatR1m  = formatR1aktiv.getItemMeta();
                                formatR1aktiv.setDurability((short) 0 );
                                formatR1m.setDisplayName(error04);

                                if (p.getDisplayName().contains("§m")){
                                    formatR1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatR1"));
                                }
                                else{
                                formatR1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatR1"));
                                }
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                formatR1aktiv.setItemMeta(formatR1m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(33,formatR1aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==34){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                // As with bold, a second click leaves the name and config
                                // unchanged; only the icon and slot 40 are redrawn.
                                if(!p.getDisplayName().contains("§n")){

                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // Same prefix rule as the bold slot; the trailing "§f" is
                                        // dropped from the prefix and added again after the name.
                                        int count = StringUtils.countMatches(p.getDisplayName(),"§");
                                                                count = count -1;
                                                                count = count * 2;
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        String newname = prefix +"§n"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();

                                ItemStack formatR2aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatR2m  = formatR2aktiv.getItemMeta();
                                formatR2aktiv.setDurability((short) 0 );
                                formatR2m.setDisplayName(error04);

                                if (p.getDisplayName().contains("§n")){
                                    formatR2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatR2"));
                                }
                                else{
                                formatR2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatR2"));
                                }
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                formatR2aktiv.setItemMeta(formatR2m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(34,formatR2aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==35){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                // Reset drops all colour and format codes and writes the name back
                                // as white, "§fSteve§f". This branch does not write to the config,
                                // so the saved entry keeps its earlier codes.
                                String name = ChatColor.stripColor(p.getDisplayName());

                                String newname = "§f"+ name +"§f";
                                ChangeName.newName(p, newname);

                                Inventory inv = e.getInventory();

                                ItemStack formatR3aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatR3m  = formatR3aktiv.getItemMeta();
                                formatR3aktiv.setDurability((short) 0 );
                                formatR3m.setDisplayName(error04);

                                // Same label as when the menu opens, so the redrawn reset icon
                                // matches a freshly built one.
                                formatR3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.formatR3Color")+getConfig().getString("nick.GUIChangeColor.Items.formatR3"));

                                formatR3aktiv.setItemMeta(formatR3m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(35,formatR3aktiv); //Das neue Item wird in das Inventar geschrieben

                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen

                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);
                }

                // The preview slot changes nothing itself; clicking it closes the menu, and
                // changes made by earlier clicks stay as they are.
                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==40){
                                e.setCancelled(true); //Klick im Ober wird ignoriert
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                                p.closeInventory();
                }
		}
}catch (Exception e1){}

	}


}
