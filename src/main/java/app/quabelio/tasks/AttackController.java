package app.quabelio.tasks;

import net.unethicalite.api.entities.Players;

public class AttackController {

    /** True while the local player is fighting, that is, has a target. */
    public boolean isActive() {
        return Players.getLocal().getInteracting() != null;
    }
}
