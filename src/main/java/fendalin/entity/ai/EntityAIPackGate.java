/*
 * Wraps another AI task: the constructor copies its mutex bits so the scheduler treats the gate
 * exactly like the wrapped task, the pack check is added to both the start and continue tests, and
 * start, reset, update and interruptible pass straight through.
 */
package fendalin.entity.ai;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityWolf;

// runs the wrapped ai task only while the wolf has no pack or its pack has no alpha
public class EntityAIPackGate extends EntityAIBase {

    private final EntityWolf wolf;

    private final EntityAIBase delegate;

    public EntityAIPackGate(EntityWolf wolf, EntityAIBase delegate) {

        this.wolf = wolf;
        this.delegate = delegate;
        func_75248_a(delegate.func_75247_h());
    }

    private boolean allowed() {

        EntityAIWolfPack pack = EntityAIWolfPack.of(wolf);
        // Rechecked on every start and continue test, so a running delegate is stopped as soon as
        // the pack gains an alpha.
        return pack == null || pack.getPackAlpha() == null;
    }

    @Override
    public boolean func_75250_a() {

        // The && short-circuits, so the delegate's own start test is not run at all while an alpha
        // leads the pack.
        return allowed() && delegate.func_75250_a();
    }

    @Override
    public boolean func_75253_b() {

        return allowed() && delegate.func_75253_b();
    }

    @Override
    public boolean func_75252_g() {

        return delegate.func_75252_g();
    }

    @Override
    public void func_75249_e() {

        delegate.func_75249_e();
    }

    @Override
    public void func_75251_c() {

        delegate.func_75251_c();
    }

    @Override
    public void func_75246_d() {

        delegate.func_75246_d();
    }
}
