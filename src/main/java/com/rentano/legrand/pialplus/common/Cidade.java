package com.rentano.legrand.pialplus.common;

/**
 * A city entry of the city spinner: the key from the JSON and the name that the spinner shows.
 */
public class Cidade {
    String id;
    String nome;

    public Cidade(String id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    @Override
    public String toString() {
        // The spinner shows toString, so only the name appears.
        return nome;
    }
}
