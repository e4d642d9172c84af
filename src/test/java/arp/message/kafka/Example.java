/*
 * Converts a Message both ways without a broker. Each strategy first writes its Kafka value class
 * into its own Properties. The FST serializer then turns a Message into a byte-valued record, and
 * that record's value is fed into a hand-built ConsumerRecord. A JSON string record is decoded by
 * the fastjson strategy.
 */
package arp.message.kafka;

import arp.process.publish.Message;

import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.producer.ProducerRecord;

/** Writes a Message to a record and reads it back; the record is handed on here, no broker runs. */
public class Example {
    public static void main(String[] args) throws Exception {
        Properties producerProps = new Properties();
        FSTSerializationStrategy serializer = new FSTSerializationStrategy();
        serializer.configValueDeserializerClass(producerProps);
        Properties consumerProps = new Properties();
        FSTDeserializationStrategy deserializer = new FSTDeserializationStrategy();
        deserializer.configValueDeserializerClass(consumerProps);
        System.out.println(producerProps + " " + consumerProps);

        Message message = new Message();
        message.setProcessDesc("orders");
        message.setProcessOutput("order 42 placed");
        ProducerRecord<String, byte[]> sent = serializer.serialize("orders", message);
        // The value is FST binary, so decoding it as text with the platform charset is not meant
        // to give readable output.
        System.out.println(sent.topic() + ": " + new String(sent.value()));
        Message read = deserializer.deserialize(new ConsumerRecord<>(sent.topic(), 0, 0L, sent.key(), sent.value()));
        System.out.println("FST: " + read.getProcessDesc() + " / " + read.getProcessOutput());

        String json = "{\"processDesc\":\"orders\",\"processOutput\":\"order 43 placed\"}";
        // The fastjson strategy takes a record whose value is a String rather than bytes; the null
        // key and offset 1 are arbitrary here.
        read = new FastjsonDeserializationStrategy().deserialize(new ConsumerRecord<>("orders", 0, 1L, null, json));
        System.out.println("fastjson: " + read.getProcessDesc() + " / " + read.getProcessOutput());
    }
}
