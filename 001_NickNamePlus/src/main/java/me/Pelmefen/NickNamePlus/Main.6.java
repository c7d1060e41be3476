package me.Pelmefen.NickNamePlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.Pelmefen.NickNamePlus.Utils.ChangeName;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
  /**
   * Field initializers read the config when the plugin object is constructed, so later edits to
   * these keys are not picked up.
   */
  public String nnu = getConfig().getString("nick.Design.DesignChanged");
  /**
   * A literal backslash-ampersand in the config becomes the section sign; a plain ampersand is
   * left alone.
   */
  public String error07= getConfig().getString("errors.error07").replace("\\&", "§");

  // saved-name inventories, keyed by "<uuid>;<page>"
  Map<String, Inventory> invens = new HashMap<>();

  public void setRainbow(Player p) {
    // Colors cycle one per character: with colors [A, B] the name "abc" becomes A a B b A c. An
    // empty list fails on the first character.
    List<String> rcs = (List<String>) getConfig().getList("nick.Design.Rainbow.Colors");
    // Existing color codes are stripped first so a new design does not stack on the old one.
    String name = ChatColor.stripColor(this.getName(p));
    char[] chars = name.toCharArray();
    int rc = 0;
    String nn = "";
    char[] cs;
    int length = (cs = chars).length;
    for (int i = 0; i < length; i++) {
      char c = cs[i];
      nn = nn + (String)rcs.get(rc) + c;
      rc++;
      if (rc >= rcs.size()) {
        rc = 0;
      }
    }
    // This resets the color so that following text is not tinted by the last letter's color.
    nn = nn + "§f";
    this.setName(p, nn);

    p.sendMessage(nnu.replace("<name>", this.getName(p)).replace("<design>", "rainbow"));
  }

  public void setBlackAndWhite(Player p) {
    List<String> rcs = (List<String>) getConfig().getList("nick.Design.Black&White.Colors");
    String name = ChatColor.stripColor(this.getName(p));
    char[] chars = name.toCharArray();
    int rc = 0;
    String nn = "";
    char[] cs;
    int length = (cs = chars).length;
    for (int i = 0; i < length; i++) {
      char c = cs[i];
      nn = nn + (String)rcs.get(rc) + c;
      rc++;
      if (rc >= rcs.size()) {
        rc = 0;
      }
    }
    nn = nn + "§f";
    this.setName(p, nn);

    p.sendMessage(nnu.replace("<name>", this.getName(p)).replace("<design>", "Black And White"));
  }

  public void setName(Player p, String name) {
    ChangeName.newName(p, name);
    // Every rename rewrites the config file on disk.
    getConfig().set("nick." + p.getUniqueId().toString() + ".name", name );
    saveConfig();
  }

  public void setCustomDesign(Player p, String design) {
    List<?> designColors = this.getConfig().getList("nick.Design.Custom." + design);
    if (designColors != null && !designColors.isEmpty()) {
      List<String> rcs =  (List<String>) getConfig().getList("nick.Design.Custom." + design);
      String name = ChatColor.stripColor(this.getName(p));
      char[] chars = name.toCharArray();
      int rc = 0;
      String nn = "";
      char[] cs;
      int length = (cs = chars).length;
      for (int i = 0; i < length; i++) {
        char c = cs[i];
        // Any "<c>" marker in a color entry is removed before the entry is used as a prefix.
        nn = nn + ((String)rcs.get(rc)).replace("<c>", "") + c;
        rc++;
        // whitespace does not use up a color
        if (Character.isWhitespace(c)) {
          rc--;
        }
        if (rc >= rcs.size()) {
          rc = 0;
        }
      }
      nn = nn + "§f";
      this.setName(p, nn);
      p.sendMessage(nnu.replace("<name>", this.getName(p)).replace("<design>", ChatColor.WHITE + design));
    } else {
      getLogger().info(error07);
      p.sendMessage(error07);
    }
  }

  public String getName(Player p) {
    // Falls back to the display name when no nickname is stored.
    String name = getConfig().getString("nick." + p.getUniqueId().toString() + ".name",p.getDisplayName());
    return name;
  }


    public void FillNameInvs(Player p, List names) {
      int maxInvs = getConfig().getInt("nick." + p.getUniqueId().toString() + ".maxsavednames");
      int toClear =0;
      // Page count is the ceiling of maxsavednames / 45; for example, 100 gives 3, and pages 3
      // down to 0 are removed.
      while (toClear * 9 * 5 < maxInvs) {
        toClear++;
      }
      while (toClear >= 0) {
        invens.remove(p.getUniqueId().toString() + ";" + toClear);
        toClear--;
      }
        // 45 names (5 rows) per page
        int needInvs = 0;
          // Number of pages is the ceiling of names.size() / 45; an empty list builds no pages.
          while (needInvs * 9 * 5 < names.size()) {
          needInvs++;
        }
          int totalNames = names.size();
            for (int j=0; j < needInvs; j++) {
              List<String> currnames = new ArrayList<>();
              // A full page takes exactly 45 names, and the last page takes whatever remains.
              if (totalNames > (9 * 5)) {
              currnames.addAll(names.subList(j * 9 * 5, (9 * 5) * (j + 1)));
              totalNames = totalNames - (9 * 5);
              } else {
              currnames.addAll(names.subList( j * 9 * 5, names.size()));
              totalNames = totalNames - (9 * 5);
              }
              int slots = currnames.size();
              int rows = 0;
              // Each page is sized to whole rows of names plus one navigation row; for example, 20
              // names give 27 + 9 = 36 slots. At most 54 slots are used, the largest chest size.
              while (slots > rows * 9) {
               rows++;
              }
              // one extra row for the navigation items
              rows = rows * 9;
              rows = rows + 9;
              Inventory inv = Bukkit.createInventory(null, (int) rows,
                  getConfig().getString("nick.GUISavenames.DisplayName") + "§a " + j);

              int curslot = 0;
              for (String x : currnames) {
                ItemStack sm = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUISavenames.Items.Names.ItemType")));
                ItemMeta smm = sm.getItemMeta();
                // Damage and count come from the config as strings and throw if they are not
                // numeric.
                sm.setDurability(Short.valueOf(getConfig().getString("nick.GUISavenames.Items.Names.Damage")));
                sm.setAmount(Integer.valueOf(getConfig().getString("nick.GUISavenames.Items.Names.Count")));
                smm.setDisplayName(x);
                sm.setItemMeta(smm);

                inv.setItem(curslot, sm);
                curslot++;
              }

              ItemStack exit = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUISavenames.Items.Exit.ItemType")));
              ItemMeta exitm = exit.getItemMeta();
              exit.setDurability(Short.valueOf(getConfig().getString("nick.GUISavenames.Items.Exit.Damage")));
              exitm.setDisplayName(getConfig().getString("nick.GUISavenames.Items.Exit.DisplayName"));
              exit.setAmount(Integer.valueOf(getConfig().getString("nick.GUISavenames.Items.Exit.Count")));
              exit.setItemMeta(exitm);
              inv.setItem(inv.getSize() - 1, exit);

              ItemStack Forward = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUISavenames.Items.Forward.ItemType")));
              ItemMeta Forwardm = Forward.getItemMeta();
              Forward.setDurability(Short.valueOf(getConfig().getString("nick.GUISavenames.Items.Forward.Damage")));
              Forwardm.setDisplayName(getConfig().getString("nick.GUISavenames.Items.Forward.DisplayName"));
              Forward.setAmount(Integer.valueOf(getConfig().getString("nick.GUISavenames.Items.Forward.Count")));
              Forward.setItemMeta(Forwardm);
              // In the bottom row, Back is in the first slot, Forward in the third, and Exit in
              // the last.
              inv.setItem(inv.getSize() - 7, Forward);

              ItemStack Back = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUISavenames.Items.Back.ItemType")));
              ItemMeta Backm = Back.getItemMeta();
              Back.setDurability(Short.valueOf(getConfig().getString("nick.GUISavenames.Items.Back.Damage")));
              Backm.setDisplayName(getConfig().getString("nick.GUISavenames.Items.Back.DisplayName"));
              Back.setAmount(Integer.valueOf(getConfig().getString("nick.GUISavenames.Items.Back.Count")));
              Back.setItemMeta(Backm);
              inv.setItem(inv.getSize() - 9, Back);

              // The key "<uuid>;<page>" must match the keys removed by the clearing loops.
              invens.put(p.getUniqueId().toString() + ";" + (j), inv);
            }
          }

    public void ClearNameMap(Player p) {
    int maxInvs = getConfig().getInt("nick." + p.getUniqueId().toString() + ".maxsavednames");
    int toClear =0;
    while (toClear * 9 * 5 < maxInvs) {
        toClear++;
      }
      while (toClear > -1) {
        invens.remove(p.getUniqueId().toString() + ";" + toClear);
        toClear--;
      }
    }
}
