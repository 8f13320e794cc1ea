// Stand-in for NuclearCraft's IEntityRads: only the members FendaLin uses.
package nc.capability.radiation.entity;

public interface IEntityRads {
    double getInternalRadiationResistance();

    void setInternalRadiationResistance(double resistance);
}
