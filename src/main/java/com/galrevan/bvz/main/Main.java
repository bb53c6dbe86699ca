/*
 * Bukkit plugin entry point. Enabling registers custom entities, loads the language phrases, then
 * builds the game manager and command handler. Disabling closes both and unregisters the entities.
 */
package com.galrevan.bvz.main;

import com.galrevan.bvz.command.MyCommandHandler;
import com.galrevan.bvz.mobs.CustomEntityType;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

 /**
* Main.java - The main class of the project, passed into Bukkit servers
*/
public class Main extends JavaPlugin
{
    private GameManager gm;
    private MyCommandHandler cmds;
    @Override
    public void onEnable()
    {
        CustomEntityType.registerEntities();
        // Runs before GameManager and MyCommandHandler are constructed, so phrases is set by then.
        Language.initLanguage(new File(this.getDataFolder() + File.separator + "language.txt"));
        gm = new GameManager(this);
        cmds = new MyCommandHandler(this);
    }
    
    @Override
    public void onDisable()
    {
        gm.close();
        cmds.close(this);
        CustomEntityType.unregisterEntities();
    }
}
